/*
 * Observer that drives the apply-card screen from the status string ApplyCardViewModel posts in
 * startDate. APPOINTED checks the appointed radio and opens the date-time picker, UNSPECIFIED
 * checks the other radio, clears endDate and restores the hint text, and SUCCEEDED moves to the
 * card screen. The confirm button is enabled only after one of the two radio choices.
 */
package app.card.registration;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.card.card_registration.apply_card.ApplyCardActivity;

public class ApplyCardStatusObserver implements Observer {

    public final ApplyCardActivity activity;

    public ApplyCardStatusObserver(ApplyCardActivity simplePayChargeActivity) {
        this.activity = simplePayChargeActivity;
    }

    @Override
    public void onChanged(Object value) {
        String status = (String) value;
        switch (status) {
            case ApplyCardViewModel.APPOINTED:
                //신청 일자
                activity.mBinding.appointedRadio.setChecked(true);
                activity.mBinding.unspecifiedRadio.setChecked(false);
                activity.showDateTimePicker();
                break;
            case ApplyCardViewModel.UNSPECIFIED:
                //신청 일자
                activity.mBinding.appointedRadio.setChecked(false);
                activity.mBinding.unspecifiedRadio.setChecked(true);
                activity.applyCardViewModel.endDate.setValue("");
                activity.mBinding.dateText.setText(activity.getString(R.string.card_register_008));
                break;
            case ApplyCardViewModel.SUCCEEDED:
                ApplyCardActivity.moveToMyCard(activity, "1");
                return;
            // Any other value, such as the empty string onFailure posts, leaves the screen
            // unchanged.
            default:
                return;
        }
        activity.mBinding.confirmButton.setEnabled(true);
    }

}
