/*
 * Dialog button listener whose constructor and click callback have empty bodies, so pressing any
 * button runs no code here.
 */
package app.receipt.listener;

import com.telvavia.bizplay.comm.alert.DlgAlert;

import app.comm.alert.DialogButtonListener;

public class EmptyAlertListener implements DialogButtonListener {

    public EmptyAlertListener(ReceiptListValidationObserver owner) {

    }
    @Override
    public void onButtonClick(int i, DlgAlert.DIALOG_BTN dialog_btn) {

    }
}
