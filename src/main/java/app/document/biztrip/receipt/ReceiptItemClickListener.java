/*
 * Handles a tap on a receipt row body. In selection mode it passes the position to the adapter's
 * selectListener; otherwise it opens that receipt's detail screen.
 */
package app.document.biztrip.receipt;

import android.view.View;

public class ReceiptItemClickListener implements View.OnClickListener {
    public final BizTripReceiptAdapter adapter;
    public final int position;

    public ReceiptItemClickListener(BizTripReceiptAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // selectionMode is read when the tap happens, not when the row was bound.
        if (adapter.selectionMode) {
            adapter.selectListener.onResult(position);
            return;
        }
        adapter.openReceiptDetail(position);
    }
}
