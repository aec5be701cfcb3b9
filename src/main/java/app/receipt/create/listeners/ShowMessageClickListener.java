/*
 * On click, builds a PopupInfoDialog for the activity and sets its message view to the
 * receipt_create_16 string.
 */
package app.receipt.create.listeners;

import android.view.View;

import app.dialog.PopupInfoDialog;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;

public class ShowMessageClickListener implements View.OnClickListener {

	private final CreateNewReceiptActivity activity;

	@Override
	public void onClick(View v) {

		PopupInfoDialog dialog = new PopupInfoDialog(activity);
		// The text comes from resources, so it follows the device locale.
		String message = activity.getResources().getString(R.string.receipt_create_16);
		dialog.messageView.setText(message);
	}

	public ShowMessageClickListener(CreateNewReceiptActivity activity) {
		this.activity = activity;
	}
}
