/*
 * Click listener that opens the activity's date picker targeting the start date text; the second
 * filter listener does the same for the end date.
 */
package app.receipt.listener;

import android.view.View;

import com.telvavia.bizplay.ui.receipt.list.ReceiptSearchActivity;

public class ReceiptSearchFilterClickListener implements View.OnClickListener {

    public final ReceiptSearchActivity activity;

    public ReceiptSearchFilterClickListener(ReceiptSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDatePicker(activity.startDateText);
    }
}
