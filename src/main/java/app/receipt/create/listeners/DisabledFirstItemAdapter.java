/*
 * String array adapter that reports position 0 as disabled, so the first entry is listed in the
 * dropdown but cannot be picked while every other entry stays selectable.
 */
package app.receipt.create.listeners;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;

public class DisabledFirstItemAdapter extends ArrayAdapter<String> {

	public DisabledFirstItemAdapter(CreateNewReceiptActivity activity, Context context, int resource, String[] items) {
		super(context, resource, items);
	}

	@Override
	public boolean isEnabled(int position) {
		// The first item cannot be selected
		return position != 0;
	}
}
