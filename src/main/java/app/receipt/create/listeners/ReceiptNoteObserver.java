/*
 * Observes a String value and writes it, passed through KeyboardUtil.format, into the binding's
 * fourthEdit field.
 */
package app.receipt.create.listeners;

import androidx.lifecycle.Observer;

import app.util.KeyboardUtil;
import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;

public class ReceiptNoteObserver implements Observer {

	private final CreateNewReceiptActivity activity;

	@Override
	public void onChanged(Object data) {
		String approvalNote = (String) data;
		// setText also runs any TextWatcher attached to fourthEdit.
		activity.binding39.fourthEdit.setText(KeyboardUtil.format(approvalNote));

	}

	public ReceiptNoteObserver(CreateNewReceiptActivity activity) {
		this.activity = activity;
	}
}
