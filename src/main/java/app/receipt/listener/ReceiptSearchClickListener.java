/*
 * Click listener that passes the search activity and the clicked view to the static
 * closeSearchForm, and does nothing else.
 */
package app.receipt.listener;

import android.view.View;

import com.telvavia.bizplay.ui.receipt.list.ReceiptSearchActivity;

public class ReceiptSearchClickListener implements View.OnClickListener {
    public final ReceiptSearchActivity activity;

    public ReceiptSearchClickListener(ReceiptSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ReceiptSearchActivity.closeSearchForm(activity, v);
    }
}
