/*
 * Click listener that opens the activity's date picker targeting the end date text, pairing with
 * the first filter listener for the start date.
 */
package app.receipt.listener;

import android.view.View;

import com.telvavia.bizplay.ui.receipt.list.ReceiptSearchActivity;

public class ReceiptSearchSecondFilterClickListener implements View.OnClickListener {

    public final ReceiptSearchActivity activity;

    public ReceiptSearchSecondFilterClickListener(ReceiptSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDatePicker(activity.endDateText);
    }
}
