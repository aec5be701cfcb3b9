/*
 * Closes the document creation screen when the toolbar's first button (position 0) is tapped. Taps
 * at other positions do nothing.
 */
package app.document.create.handlers;

import android.view.View;

import com.telvavia.bizplay.ui.document.create.CreateDocumentActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class ToolbarBackListener implements FlexibleToolBar.OnToolBarClickListener {
    public final CreateDocumentActivity activity;

    public ToolbarBackListener(CreateDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToolBarClick(int position, View view) {
        if (position == 0) {
            activity.finish();
        }
    }
}
