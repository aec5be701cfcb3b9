/*
 * Observes a String value and writes it, passed through KeyboardUtil.format, into the binding's
 * secondEdit field.
 */
package app.receipt.create.listeners;

import androidx.lifecycle.Observer;

import app.util.KeyboardUtil;
import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;

public class ReceiptAmountObserver implements Observer {

	private final CreateNewReceiptActivity activity;

	@Override
	public void onChanged(Object data) {
		String amount = (String) data;
		// setText also runs any TextWatcher attached to secondEdit.
		activity.binding39.secondEdit.setText(KeyboardUtil.format(amount));
	}
	public ReceiptAmountObserver(CreateNewReceiptActivity activity) {
		this.activity = activity;
	}
}
