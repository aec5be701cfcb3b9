/*
 * Opens the detail screen for the receipt at the position captured when the row was bound,
 * whatever the selection mode is.
 */
package app.document.biztrip.receipt;

import android.view.View;

public class ReceiptOpenClickListener implements View.OnClickListener {
    public final BizTripReceiptAdapter adapter;
    public final int position;

    public ReceiptOpenClickListener(BizTripReceiptAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.openReceiptDetail(position);
    }
}
