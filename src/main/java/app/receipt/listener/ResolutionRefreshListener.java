/*
 * Handles pull-to-refresh on ReceiptResolutionActivity: it flags its view model to clear results
 * on the next load, drops the query parameters, resets and reloads, then requests an inquiry with
 * false.
 */
package app.receipt.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvavia.bizplay.ui.receipt.list.ReceiptResolutionActivity;

public class ResolutionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ReceiptResolutionActivity activity;

    public ResolutionRefreshListener(ReceiptResolutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.viewModel.setClearOnLoad(true);
        activity.viewModel.clearQueryParams();

        activity.viewModel.resetAndReload();
        activity.viewModel.requestInquiry(false);
    }
}
