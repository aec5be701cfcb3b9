/*
 * Revalidates on each text change, passing the new text as validateInput's first argument and, as
 * the second, sixthEdit's text when the view model is domestic or secondEdit's text otherwise.
 */
package app.receipt.create.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;

public class ValueTextWatcher implements TextWatcher {

	private final CreateNewReceiptActivity activity;

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// This reverses the other watchers, which pass thirdEdit first and their own text second;
		// for example, domestic input "100" sends ("100", sixthEdit text).
		activity.receiptViewModel.validateInput(s.toString(),
				activity.receiptViewModel.isDomestic ? activity.binding39.sixthEdit.getText().toString() : activity.binding39.secondEdit.getText().toString());
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	public ValueTextWatcher(CreateNewReceiptActivity activity) {
		this.activity = activity;
	}
}
