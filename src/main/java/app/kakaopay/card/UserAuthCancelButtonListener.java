/*
 * Handles the user-authentication dialog's cancel button by sending the delegate's activity
 * through its back handling. Both which and btn are ignored, so every click routed here does the
 * same.
 */
package app.kakaopay.card;

import app.comm.alert.DialogButtonListener;

import com.telvavia.bizplay.comm.alert.DlgAlert;
import com.telvavia.bizplay.ui.kakaopay.UserAuthenticationActivity.UserAuthenticationActivityDelegate;

public class UserAuthCancelButtonListener implements DialogButtonListener {

    public final UserAuthenticationActivityDelegate owner;

    public UserAuthCancelButtonListener(UserAuthenticationActivityDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onButtonClick(int which, DlgAlert.DIALOG_BTN btn) {
        owner.activity.onBackPressed();
    }
}
