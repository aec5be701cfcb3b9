/*
 * Handles the card registration screen's toolbar: type 0 acts as back, and type 1 either cancels
 * back to the receipt list or posts status "-1" through the activity.
 */
package app.card.registration.personal.listener;

import android.app.Activity;
import android.view.View;

import com.telvavia.bizplay.ui.card.card_registration.personal_card.InputCardIDPwdActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;
import com.brilalin.sws.ui.FlexibleToolBar.OnToolBarClickListener;

public class CardRegistrationToolBarListener implements OnToolBarClickListener{
    public final InputCardIDPwdActivity activity;
    public CardRegistrationToolBarListener(InputCardIDPwdActivity activity){
        this.activity = activity;
    }

    @Override
    public void onToolBarClick(int type, final View view) {
        // Types other than 0 and 1 match no case and are ignored.
        switch (type){
            //back button
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // When the screen was opened from the receipt list, the caller receives
                // RESULT_CANCELED and the screen closes.
                if(activity.getIntent().hasExtra(ReceiptListActivity.class.getSimpleName())) {
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
                } else InputCardIDPwdActivity.setStatusMessage(activity, "-1");
                break;
        }
    }
}
