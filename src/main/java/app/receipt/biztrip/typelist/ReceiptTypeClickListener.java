/*
 * Per-row click handler that passes the bound position to the adapter's listener; the field named
 * holder is the adapter itself, not a view holder.
 */
package app.receipt.biztrip.typelist;

import android.view.View;

public class ReceiptTypeClickListener implements View.OnClickListener {
    public final ReceiptTypeAdapter holder;
    public final int position;

    public ReceiptTypeClickListener(ReceiptTypeAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.listener.onItemClick(position);
    }
}
