/*
 * Confirms the user-authentication dialog by attaching the phone number to the third step and
 * sending it.
 */
package app.kakaopay.card;

import app.comm.alert.DialogButtonListener;

import com.telvavia.bizplay.comm.alert.DlgAlert;
import com.telvavia.bizplay.ui.kakaopay.UserAuthenticationActivity.UserAuthenticationActivityDelegate;

import org.json.JSONException;

public class UserAuthPositiveButtonListener implements DialogButtonListener {

    public final UserAuthenticationActivityDelegate owner;

    public UserAuthPositiveButtonListener(UserAuthenticationActivityDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onButtonClick(int which, DlgAlert.DIALOG_BTN btn) {

        try {
            // The button is disabled first so a second tap cannot start another request; nothing
            // here enables it again.
            owner.activity.binding.button1.setEnabled(false);
            // The number comes from the search field's tag, not its text, so the tag must be set.
            // Hyphens are stripped, so "12-34-56" becomes "123456".
            owner.activity.viewModel.getThirdStep().put("TEL_NO", owner.activity.binding.searchEdit.getTag().toString().replaceAll("\\-", ""));
            // Type "3" means the P011 reply never leads to card registration, which needs type
            // "1".
            owner.activity.viewModel.requestThirdStep("3");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
