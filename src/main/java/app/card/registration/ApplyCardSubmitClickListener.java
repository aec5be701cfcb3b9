/*
 * Click handler for the apply-card confirm button that checks the chosen start against the
 * activity's calendar before offering to submit. When startDate is set and falls after that
 * calendar, or is the same Calendar object, it passes the popup_09 and alert_01 strings with a
 * listener that does nothing to f_2.a. Otherwise it passes the alert_07, alert_02 and alert_05
 * strings, and only the right button of that alert calls submitCardRegistration.
 */
package app.card.registration;

import android.view.View;

import app.comm.alert.DialogButtonListener;

import b.h.l.f_2;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.alert.DlgAlert;
import com.telvavia.bizplay.ui.card.card_registration.apply_card.ApplyCardActivity;

import java.util.Calendar;

public class ApplyCardSubmitClickListener implements View.OnClickListener {
    public final ApplyCardActivity activity;

    public ApplyCardSubmitClickListener(ApplyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Calendar selected = activity.startDate;
        // A null startDate skips the comparison and goes straight to the submit prompt.
        if (selected != null
        && (selected.after(activity.calendar)
                ||activity.startDate == activity.calendar)) {
            f_2.a(activity, activity.getString(R.string.popup_09),
                    activity.getString(R.string.alert_01), new DialogButtonListener() {
                        @Override
                        public void onButtonClick(int btnId, DlgAlert.DIALOG_BTN which) {
                        }
                    }, false);
        } else {
            f_2.a(activity, activity.getString(R.string.alert_07),
                    activity.getString(R.string.alert_02), activity.getString(R.string.alert_05), new DialogButtonListener() {
                        @Override
                        public void onButtonClick(int btnId, DlgAlert.DIALOG_BTN which) {
                            // Any other button leaves the form as it was.
                            if (which == DlgAlert.DIALOG_BTN.RIGHT_BTN) {
                                activity.applyCardViewModel.submitCardRegistration();
                            }
                        }
                    }, false);
        }
    }


}
