/*
 * Routes toolbar taps for the receipt-collection choice screen. Index 0 sends the held activity
 * through its normal back handling, index 1 calls the activity's static moveToMyCardFromToolbar
 * with "-1", and any other index does nothing. The listener only ever acts on the activity
 * instance it was built with.
 */
package app.kakaopay.card;

import android.view.View;

import com.telvavia.bizplay.ui.kakaopay.ChooseReceiptCollectionTypeActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class ChooseReceiptCollectionToolbarListener implements FlexibleToolBar.OnToolBarClickListener {

    public final ChooseReceiptCollectionTypeActivity activity;

    public ChooseReceiptCollectionToolbarListener(ChooseReceiptCollectionTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToolBarClick(int index, View v) {
        switch (index) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                ChooseReceiptCollectionTypeActivity.moveToMyCardFromToolbar(activity, "-1");
                break;
        }
    }
}
