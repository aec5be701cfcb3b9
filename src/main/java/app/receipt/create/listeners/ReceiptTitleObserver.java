/*
 * Observes a String value and writes it, passed through KeyboardUtil.format, into the binding's
 * fifthEdit field.
 */
package app.receipt.create.listeners;

import androidx.lifecycle.Observer;

import app.util.KeyboardUtil;
import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;

public class ReceiptTitleObserver implements Observer {

	private final CreateNewReceiptActivity activity;

	@Override
	public void onChanged(Object data) {
		String approvalTitle = (String) data;
		// setText fills fifthEdit even when a dropdown selection has disabled it.
		activity.binding39.fifthEdit.setText(KeyboardUtil.format(approvalTitle));
	}

	public ReceiptTitleObserver(CreateNewReceiptActivity activity) {
		this.activity = activity;
	}
}
