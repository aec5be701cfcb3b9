/*
 * Observer that mirrors the APPOINTED or UNSPECIFIED status in the start-date screen's radio
 * buttons: APPOINTED opens the date-time picker, and UNSPECIFIED clears the view model's seqNo and
 * restores the hint text.
 */
package app.card.registration;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.card.card_registration.apply_card.StartDateApplyCardActivity;

public class StartDateStatusObserver implements Observer {

    public final StartDateApplyCardActivity activity;

    public StartDateStatusObserver(StartDateApplyCardActivity simplePayChargeActivity) {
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
                activity.applyCardViewModel.seqNo.setValue("");
                activity.mBinding.dateText.setText(activity.getString(R.string.card_register_008));
                break;
        }
        // Runs after every status, including SUCCEEDED or any string matching neither case,
        // because this switch has no early return.
        activity.mBinding.confirmButton.setEnabled(true);
    }

}
