/*
 * Swipe refresh handler for the search screen. It enables clear-on-load, clears the query
 * parameters, resets and reloads, then requests an inquiry with false. Unlike the receipt list
 * handler, it passes no Y/N document flag.
 */
package app.receipt.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvavia.bizplay.ui.receipt.list.ReceiptSearchActivity;

public class ReceiptSearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ReceiptSearchActivity activity;

    public ReceiptSearchRefreshListener(ReceiptSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRefresh() {
        activity.receiptListViewModel.setClearOnLoad(true);
        activity.receiptListViewModel.clearQueryParams();
        activity.receiptListViewModel.resetAndReload();
        activity.receiptListViewModel.requestInquiry(false);
    }
}
