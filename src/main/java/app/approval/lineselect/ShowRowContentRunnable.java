/*
 * Ends a row's loading state 2500 ms after bind: thumbImage is hidden, iconImage is shown, the
 * container is enabled for edit clicks, and loaded is set so later binds skip the wait.
 */
package app.approval.lineselect;

import android.view.View;

public class ShowRowContentRunnable implements Runnable {
    public final ApprovalLineAdapter adapter;
    public final ApprovalLineAdapter.LineViewHolder holder;

    public ShowRowContentRunnable(ApprovalLineAdapter adapter, ApprovalLineAdapter.LineViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.binding.thumbImage.setVisibility(View.GONE);
        holder.binding.iconImage.setVisibility(View.VISIBLE);
        holder.binding.containerLayout.setEnabled(true);
        adapter.loaded = true;
    }
}
