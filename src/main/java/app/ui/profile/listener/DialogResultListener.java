/*
 * Handles a dialog button press on the profile screen: only RIGHT_BTN acts, asking the activity's
 * view model to send "BPCD_MBL_P002", its logout transaction, with loading shown.
 */
package app.ui.profile.listener;

import app.comm.alert.DialogButtonListener;

import com.telvavia.bizplay.comm.alert.DlgAlert;
import com.telvavia.bizplay.ui.profile.ProfileActivity;

public class DialogResultListener implements DialogButtonListener {

    public final ProfileActivity activity;

    public DialogResultListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(int dlgId, DlgAlert.DIALOG_BTN choice) {
        if(choice.equals(DlgAlert.DIALOG_BTN.RIGHT_BTN)) {
            activity.viewModel.requestAction("BPCD_MBL_P002", true);
        }
    }

}
