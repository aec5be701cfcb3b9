/*
 * Gives screens a shared enum naming the two alert buttons, and a helper that logs a failure and
 * shows its message in a plain alert with one OK button.
 */
package com.telvavia.bizplay.comm.alert;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

/**
 * The app's basic alert: which button of an alert was pressed (DIALOG_BTN) and a plain error
 * alert for failures that leave a screen unable to go on.
 */
public class DlgAlert {

    /**
     * Identifies which of the two dialog buttons was pressed.
     */
    public enum DIALOG_BTN {
	LEFT_BTN,
	RIGHT_BTN
    }

    /** Shows msg with one OK button; the exception goes to the log. */
    public static void showError(Activity activity, String msg, Exception e) {
        // Logs first, so the exception is recorded even when no dialog can be shown because the
        // activity is missing or destroyed.
        Log.e("DlgAlert", msg, e);
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // The dialog can't be cancelled, so the user must press OK; the null listener lets that
        // button simply close it.
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
