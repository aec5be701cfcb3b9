/*
 * Answers alert dialog button clicks with no action, and the constructor keeps nothing from the
 * coach launcher it receives.
 */
package app.ui.coach;

import app.comm.alert.DialogButtonListener;

import com.telvavia.bizplay.comm.alert.DlgAlert;

/**
 * message button listener
 */
public class AlertButtonListener implements DialogButtonListener{

    public AlertButtonListener(CoachLauncher coachLauncher) {
    }

    @Override
    public void onButtonClick(int i, DlgAlert.DIALOG_BTN DIALOG_BTN) {

    }
}
