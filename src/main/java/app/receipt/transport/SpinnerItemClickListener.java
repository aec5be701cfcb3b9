/*
 * Relays a click on one spinner row to the adapter's listener, then marks that row as selected.
 */
package app.receipt.transport;

import android.view.View;

public class SpinnerItemClickListener implements View.OnClickListener {
    public final RouteSpinnerAdapter adapter;
    public final int position;
    public final String label;

    public SpinnerItemClickListener(RouteSpinnerAdapter adapter, int position, String label) {
        this.adapter = adapter;
        this.position = position;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        // The listener runs before selectedPosition changes, so it still sees the earlier
        // selection; the highlight changes only when rows are next bound.
        adapter.listener.onItemClick(position, label);
        adapter.selectedPosition = position;
    }
}
