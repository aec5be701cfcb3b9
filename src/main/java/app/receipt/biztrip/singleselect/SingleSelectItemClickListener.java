/*
 * Per-row click handler that forwards a tap to the adapter's itemClickListener with the position
 * fixed when the row was bound.
 */
package app.receipt.biztrip.singleselect;

import android.view.View;

public class SingleSelectItemClickListener implements View.OnClickListener {
    public final BizTripItemAdapter adapter;
    public final int position;

    public SingleSelectItemClickListener(BizTripItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(position);
    }
}
