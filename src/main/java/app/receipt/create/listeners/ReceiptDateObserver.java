/*
 * Observes a String value and writes it, passed through KeyboardUtil.format, into the binding's
 * sixthEdit field.
 */
package app.receipt.create.listeners;

import androidx.lifecycle.Observer;

import app.util.KeyboardUtil;
import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;

public class ReceiptDateObserver implements Observer {

	private final CreateNewReceiptActivity activity;

	@Override
	public void onChanged(Object data) {
		String approvalDt = (String) data;
		// setText also runs any TextWatcher attached to sixthEdit.
		activity.binding39.sixthEdit.setText(KeyboardUtil.format(approvalDt));

	}

	public ReceiptDateObserver(CreateNewReceiptActivity activity) {
		this.activity = activity;
	}
}
