package app.alert;

import app.comm.alert.DialogButtonListener;

/**
 * Button callback of an alert shown from the receipt list; the same contract as
 * DialogButtonListener, so it can be handed to every alert helper.
 */
public interface AlertCallback extends DialogButtonListener {
}
