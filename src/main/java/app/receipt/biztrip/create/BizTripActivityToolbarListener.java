/*
 * Closes the business trip receipt screen with a cancelled result when the toolbar button at index
 * 0 is clicked; a click on any other index does nothing.
 */
package app.receipt.biztrip.create;

import android.app.Activity;
import android.view.View;

import com.telvavia.bizplay.ui.receipt.biztrip.create.CreateBizTripReceiptActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

//tool bar button click listener
public class BizTripActivityToolbarListener implements FlexibleToolBar.OnToolBarClickListener{
    public final CreateBizTripReceiptActivity activity;
    public BizTripActivityToolbarListener(CreateBizTripReceiptActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onToolBarClick(int index, View v) {
        if(index == 0) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }
}
