/*
 * Reacts to a dropdown selection: the last entry opens an OtherCurrencyDialog, and any other entry
 * records its index on the activity, copies the matching bizItems pair into the view model's
 * currNo and currCd, and may issue the request "BPCD_MBL_R007". The activity flags
 * isBizSelectionEnabled, isAmountEditable and pendingBizIndex decide which of these side effects
 * run.
 */
package app.receipt.create.listeners;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.dialog.OtherCurrencyDialog;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;

public class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

	private final CreateNewReceiptActivity activity;
	private final String[] items;

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The last item opens the other-currency dialog
		if (position == items.length - 1) {
			new OtherCurrencyDialog(activity, activity.approvalViewModel, activity);
		} else {
			activity.initialBizIndex = position;
			// Position 0 leaves currNo and currCd unchanged; bizItems is indexed by the spinner
			// position, so its entries must line up with the items.
			if (activity.initialBizIndex > 0) {
				activity.receiptViewModel.currNo = activity.bizItems.get(activity.initialBizIndex).first;
				activity.receiptViewModel.currCd = activity.bizItems.get(activity.initialBizIndex).second;
			}
			if (!activity.isAmountEditable) {
				TextView selectedTextView = activity.findViewById(R.id.spinner_text);
				selectedTextView.setTextColor(Color.BLACK);
			}
			// While isBizSelectionEnabled is false, the call only sets it to true, so that
			// selection sends no request and later ones do.
			if (activity.isBizSelectionEnabled) {
				activity.receiptViewModel.requestByCode("BPCD_MBL_R007", true);
				activity.isAmountEditable = false;
			} else {
				activity.isBizSelectionEnabled = true;
			}
			// The test means position >= pendingBizIndex; with pendingBizIndex 2, positions 2 and
			// up enable firstEdit, and positions 0 and 1 leave it unchanged.
			if (position > activity.pendingBizIndex - 1) {
				activity.binding39.firstEdit.setEnabled(true);
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	public SpinnerItemSelectedListener(CreateNewReceiptActivity activity, String[] items) {
		this.activity = activity;
		this.items = items;
	}
}
