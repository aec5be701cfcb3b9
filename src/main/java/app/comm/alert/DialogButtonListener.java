/*
 * Has a single abstract method, so a button handler can be given as a lambda.
 */
package app.comm.alert;

import com.telvavia.bizplay.comm.alert.DlgAlert;

/**
 * Receives the press of a button of an app alert: the id the alert was shown with and which
 * button (left, right, centre) was pressed.
 */
public interface DialogButtonListener {
    void onButtonClick(int id, DlgAlert.DIALOG_BTN btn);
}
