/*
 * Finishes the activity when the toolbar button at index 0 is clicked; clicks on every other index
 * are ignored.
 */
package app.receipt.contact.ui;

import android.view.View;

import com.telvavia.bizplay.ui.receipt.contact.ReceiptListContactActivity;
import com.brilalin.sws.ui.FlexibleToolBar.OnToolBarClickListener;

public class ToolBarClickListener implements OnToolBarClickListener {
    public final ReceiptListContactActivity activity;

    public ToolBarClickListener(ReceiptListContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToolBarClick(int buttonIndex, View view) {
        if (buttonIndex == 0) {
            activity.finish();
        }
    }
}
