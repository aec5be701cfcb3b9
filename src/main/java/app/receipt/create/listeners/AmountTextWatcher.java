/*
 * Forwards every text change in the watched field to the receipt view model's validateInput,
 * pairing the new text with the current contents of the binding's thirdEdit field.
 */
package app.receipt.create.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;

public class AmountTextWatcher implements TextWatcher {

	private final CreateNewReceiptActivity activity;

	public AmountTextWatcher(CreateNewReceiptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// s already holds the edited text, so validation runs on each keystroke with thirdEdit as
		// the first argument and this field's new text as the second.
		activity.receiptViewModel.validateInput(activity.binding39.thirdEdit.getText().toString(), s.toString());
	}

	@Override
	public void afterTextChanged(Editable s) {

	}
}
