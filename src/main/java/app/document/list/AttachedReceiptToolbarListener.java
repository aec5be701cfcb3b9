/*
 * Closes the attached receipt screen when the toolbar reports a click at position 0.
 */
package app.document.list;

import android.view.View;

import com.telvavia.bizplay.ui.document.list.AttachedReceiptActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class AttachedReceiptToolbarListener implements FlexibleToolBar.OnToolBarClickListener {
    public final AttachedReceiptActivity activity;

    public AttachedReceiptToolbarListener(AttachedReceiptActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onToolBarClick(int position, View v) {
        // Any other position, and the clicked view, are ignored.
        if (position == 0) {
            this.activity.finish();
        }
    }
}
