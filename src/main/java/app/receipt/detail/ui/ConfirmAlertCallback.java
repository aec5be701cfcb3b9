/*
 * Dialog button listener whose onButtonClick does nothing; ReceiptStateObserver sets it as
 * AlertDialogHolder.confirmCallback before showing its submit notice.
 */
package app.receipt.detail.ui;

import app.comm.alert.DialogButtonListener;

import com.telvavia.bizplay.comm.alert.DlgAlert;

public class ConfirmAlertCallback implements DialogButtonListener {
    public ConfirmAlertCallback(ReceiptStateObserver observer) {
    }

    // No action on button press.
    @Override
    public void onButtonClick(int buttonId, DlgAlert.DIALOG_BTN dialogAction) {
    }
}
