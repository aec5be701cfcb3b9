/*
 * A click listener bound to one row position; on click it reports that position through the
 * adapter's itemClickCallback, read at click time rather than at bind time.
 */
package app.receipt.detail.ui;

import android.view.View;

public class ReceiptItemClickListener implements View.OnClickListener {
    public final ReceiptDetailAdapter adapter;
    public final int position;

    public ReceiptItemClickListener(ReceiptDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((ReceiptDetailItemClickListener)adapter.itemClickCallback).onItemClick(position);
    }
}
