package app.receipt.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvavia.bizplay.ui.receipt.list.ReceiptResolutionActivity;

/**
 * Pull-to-refresh handler for the resolution receipt list; it restarts loading and clears the
 * loading flag straight after.
 */
public class ResolutionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ReceiptResolutionActivity activity;

    public ResolutionRefreshListener(ReceiptResolutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.receiptList.setRefreshing(true);
        activity.receiptList.loadReceipts();

        activity.receiptList.reloadList();
        activity.receiptList.setLoading(false);
    }
}
