/*
 * Swipe refresh handler for the receipt list. It turns on clear-on-load, clears the query
 * parameters, resets and reloads the view model, then requests an inquiry with false.
 */
package app.receipt.listener;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;

public class ReceiptListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ReceiptListActivity activity;

    public ReceiptListRefreshListener(ReceiptListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRefresh() {
        activity.viewModel.setClearOnLoad(true);
        activity.viewModel.clearQueryParams();
        activity.viewModel.resetAndReload();
        // The flag is "Y" only when the radio group is visible and radio_document1 is checked. A
        // hidden group always sends "N".
        activity.viewModel.requestInquiry(false, activity.radioGroup.getVisibility() == View.VISIBLE && activity.radioGroup.getCheckedRadioButtonId() == R.id.radio_document1 ? "Y" : "N");
    }
}
