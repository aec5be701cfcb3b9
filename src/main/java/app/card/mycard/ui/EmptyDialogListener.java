/*
 * Dialog button listener that ignores every press, whatever button or code it gets.
 */
package app.card.mycard.ui;

import app.comm.alert.DialogButtonListener;

import com.telvavia.bizplay.comm.alert.DlgAlert;

public class EmptyDialogListener implements DialogButtonListener {

    @Override
    public void onButtonClick(int code, DlgAlert.DIALOG_BTN button) {
    }
}
