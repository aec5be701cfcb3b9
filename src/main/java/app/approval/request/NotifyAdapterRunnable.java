/*
 * Refreshes the whole list of the adapter the holder was last bound to; holder.adapter is set only
 * in onBindViewHolder, so it is null before the first bind.
 */
package app.approval.request;

public class NotifyAdapterRunnable implements Runnable {

    public final RequestApprovalAdapter.RequestItemViewHolder holder;

    public NotifyAdapterRunnable(RequestApprovalAdapter.RequestItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.adapter.notifyDataSetChanged();
    }
}
