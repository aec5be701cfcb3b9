/*
 * On click, calls the view model's viewPicture only while the activity's contentLayout is VISIBLE;
 * when it is INVISIBLE or GONE the click does nothing.
 */
package app.receipt.create.listeners;

import android.view.View;

import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;

public class ToggleClickListener implements View.OnClickListener {

	private final CreateNewReceiptActivity activity;


	@Override
	public void onClick(View v) {
		if (activity.contentLayout.getVisibility() == View.VISIBLE) {
			activity.receiptViewModel.viewPicture();
		}
	}

	public ToggleClickListener(CreateNewReceiptActivity activity) {
		this.activity = activity;
	}
}
