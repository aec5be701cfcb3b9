/*
 * Dialog button callback that resets the activity's isAlertShown flag to false on a press,
 * whatever position or button type is reported.
 */
package app.receipt.create.listeners;

import com.telvavia.bizplay.comm.alert.DlgAlert;
import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;
import app.comm.alert.DialogButtonListener;

public class DialogDismissListener implements DialogButtonListener {

	/**
	 * The activity whose flag is cleared, held for the listener's lifetime.
	 */
	private final CreateNewReceiptActivity activity;

	@Override
	public void onButtonClick(int position, DlgAlert.DIALOG_BTN dlgAlert$DIALOG_BTN) {
		// Flag that dialog has been dismissed
		activity.isAlertShown = false;
	}

	public DialogDismissListener(CreateNewReceiptActivity activity) {
		this.activity = activity;
	}
}
