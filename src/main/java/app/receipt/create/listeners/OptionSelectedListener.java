/*
 * Handles a dropdown selection by storing the chosen position as the view model's taxGbCode,
 * turning the shown item's text black, enabling fifthEdit only for position 0, and recomputing the
 * tax split unless isConfirmEnabled was set.
 */
package app.receipt.create.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;

public class OptionSelectedListener implements AdapterView.OnItemSelectedListener {

	private final CreateNewReceiptActivity activity;

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The raw position becomes the code, so the adapter's item order fixes which code each
		// entry means.
		activity.receiptViewModel.taxGbCode = position;
		((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
		activity.binding39.fifthEdit.setEnabled(position == 0);
		// A true isConfirmEnabled skips computeTaxSplit for exactly this one selection, because
		// the flag is reset to false just below.
		if (!activity.isConfirmEnabled) {
			activity.receiptViewModel.computeTaxSplit();
		}
		activity.isConfirmEnabled = false;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	public OptionSelectedListener(CreateNewReceiptActivity activity) {
		this.activity = activity;
	}
}
