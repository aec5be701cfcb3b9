/*
 * An observer that casts each new value to BudgetLimitResult, makes it the adapter's data, and
 * rebinds every row, so rows that read data, such as item code "11", show it.
 */
package app.receipt.detail.ui;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;

import app.receipt.detail.BudgetLimitResult;

public class ReceiptDataObserver implements Observer {
    public final ReceiptDetailActivity activity;

    public ReceiptDataObserver(ReceiptDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        BudgetLimitResult data = (BudgetLimitResult) o;
        activity.adapter.data = data;
        activity.adapter.notifyDataSetChanged();
    }
}
