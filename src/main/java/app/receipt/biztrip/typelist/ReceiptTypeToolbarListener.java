/*
 * Handles the receipt-type screen's toolbar: id 0 sets RESULT_CANCELED and finishes the activity,
 * and every other id does nothing.
 */
package app.receipt.biztrip.typelist;

import android.app.Activity;
import android.view.View;

import com.telvavia.bizplay.ui.receipt.biztrip.type.BizTripReceiptTypeListActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class ReceiptTypeToolbarListener implements FlexibleToolBar.OnToolBarClickListener {

    public final BizTripReceiptTypeListActivity activity;

    public ReceiptTypeToolbarListener(BizTripReceiptTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToolbarClick(int id, View view) {
        if (id == 0) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }
}
