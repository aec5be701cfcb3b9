/*
 * Treats the toolbar's first button (position 0) as back: it asks for the keyboard to be hidden
 * and runs the activity's back handling. Other positions are ignored.
 */
package app.document.biztrip.receipt;

import android.view.View;
import android.view.WindowManager;

import com.telvavia.bizplay.ui.document.create_biztrip.CreateBizTripDocumentActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class BizTripToolbarBackListener implements FlexibleToolBar.OnToolBarClickListener {
    public final CreateBizTripDocumentActivity activity;

    public BizTripToolbarBackListener(CreateBizTripDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToolBarClick(int position, View view) {
        if (position == 0) {
            // Sets the soft input state to hidden before going back, so the keyboard is requested
            // hidden when this window next takes focus.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            activity.onBackPressed();
        }
    }
}
