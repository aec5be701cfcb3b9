/*
 * Reports the row position to the adapter's selectListener on every tap, whatever the selection
 * mode. The listener must already be set.
 */
package app.document.biztrip.receipt;

import android.view.View;

public class ReceiptSelectClickListener implements View.OnClickListener {
    public final BizTripReceiptAdapter adapter;
    public final int position;

    public ReceiptSelectClickListener(BizTripReceiptAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.selectListener.onResult(position);
    }
}
