/*
 * A dialog button listener that does nothing: the callback passed to the constructor is not
 * stored, and every button click is ignored.
 */
package app.card.registration.personal.listener;

import app.comm.alert.DialogButtonListener;

import com.telvavia.bizplay.comm.alert.DlgAlert.DIALOG_BTN;
import com.telvavia.bizplay.ui.card.card_registration.personal_card.InputCardIDPwdActivity.InputCallback;

public class EmptyDialogCallback implements DialogButtonListener {

    public EmptyDialogCallback(InputCallback callback) {
    }

    @Override
    public void onButtonClick(int id, final DIALOG_BTN btn) {
    }

}
