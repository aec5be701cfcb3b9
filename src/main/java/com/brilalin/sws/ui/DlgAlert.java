/*
 * Shows modal platform alerts and reports the pressed button to a DialogButtonCallback. There is a
 * single-button alert and a two-button cancel/confirm question. Each button gets its own listener
 * object that is built with the callback and the caller's msgId, so one callback can serve several
 * alerts and tell them apart by that id.
 */
package com.brilalin.sws.ui;

import android.app.Activity;
import android.app.AlertDialog;

import app.ui.listeners.CenterButtonListener;
import app.ui.listeners.LeftButtonListener;
import app.ui.listeners.RightButtonListener;

/**
 * Framework alerts of the support SDK: a one-button alert and a cancel/confirm question, each
 * reporting the pressed button to a DialogButtonCallback.
 */
public class DlgAlert {

    /** Which button of the alert was pressed. */
    public enum DIALOG_BTN {
        LEFT_BTN,
        RIGHT_BTN,
        CENTER_BTN
    }

    /** Told which button closed the alert; msgId is the id the alert was shown with. */
    public interface DialogButtonCallback {
        void onButtonClicked(int msgId, DIALOG_BTN which);
    }

    /** One OK button, reported as CENTER_BTN. */
    public static AlertDialog showAlert(Activity activity, String msg, DialogButtonCallback callback) {
        // With this overload the callback always receives msgId 0.
        return showAlert(activity, 0, msg, callback);
    }

    public static AlertDialog showAlert(Activity activity, int msgId, String msg, DialogButtonCallback callback) {
        return new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setCancelable(false)
                .setNeutralButton(android.R.string.ok, new CenterButtonListener(callback, msgId))
                .show();
    }

    /** Cancel (LEFT_BTN) and OK (RIGHT_BTN). */
    public static AlertDialog showConfirm(Activity activity, String msg, DialogButtonCallback callback) {
        // Uses msgId 0, the same as the one-button overload.
        return showConfirm(activity, 0, msg, callback);
    }

    /**
     * The dialog is shown before it is returned, so the caller gets an alert that is already on
     * screen and can dismiss it later.
     */
    public static AlertDialog showConfirm(Activity activity, int msgId, String msg, DialogButtonCallback callback) {
        return new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setCancelable(false)
                .setNegativeButton(android.R.string.cancel, new LeftButtonListener(callback, msgId))
                .setPositiveButton(android.R.string.ok, new RightButtonListener(callback, msgId))
                .show();
    }
}
