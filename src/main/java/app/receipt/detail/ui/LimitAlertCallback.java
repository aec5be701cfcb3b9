/*
 * Dialog button listener whose onButtonClick does nothing; PhotoSettingObserver passes it to the
 * alert shown when five items are already present.
 */
package app.receipt.detail.ui;

import app.comm.alert.DialogButtonListener;

import com.telvavia.bizplay.comm.alert.DlgAlert;

public class LimitAlertCallback implements DialogButtonListener {
    public LimitAlertCallback(PhotoSettingObserver observer) {
    }

    // No action on button press.
    @Override
    public void onButtonClick(int buttonId, DlgAlert.DIALOG_BTN dialogAction) {
    }
}
