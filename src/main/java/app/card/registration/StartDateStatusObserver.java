package app.card.registration;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.card.card_registration.apply_card.StartDateApplyCardActivity;

/**
 * Same as the apply status observer but for the start-date screen, with no success case.
 */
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
                activity.binding4.appointedRadio.setChecked(true);
                activity.binding4.unspecifiedRadio.setChecked(false);
                activity.showDateTimePicker();
                break;
            case ApplyCardViewModel.UNSPECIFIED:
                //신청 일자
                activity.binding4.appointedRadio.setChecked(false);
                activity.binding4.unspecifiedRadio.setChecked(true);
                // Clearing seqNo makes submission send empty START_DT and START_TM.
                activity.viewModel4.seqNo.b("");
                activity.binding4.dateText.setText(activity.getString(R.string.card_register_008));
                break;
        }
        // Runs for any status value, including unknown ones.
        activity.binding4.confirmButton.setEnabled(true);
    }

}
