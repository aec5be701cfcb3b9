/*
 * One int argument carries the button result of any dialog.
 */
package app.core.main.base.listener;

/**
 * Told which button closed a dialog (the DialogInterface button constants: -1 positive,
 * -2 negative, -3 neutral).
 */
public interface DialogResultListener {
    void onResult(int button);
}
