/*
 * Scroll listener for the receipt list. It enables swipe refresh only while the list sits exactly
 * at its top, and asks the view model for more rows when scrolling stops on the last item. Both
 * checks read the activity's list view rather than the view argument.
 */
package app.receipt.listener;

import android.view.View;
import android.widget.AbsListView;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;

public class ReceiptListScrollListener implements AbsListView.OnScrollListener {

    public final ReceiptListActivity activity;

    public ReceiptListScrollListener(ReceiptListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        boolean enable = false;
        if (firstVisibleItem == 0) {

            int topRowVerticalPosition =
                    activity.listView.getChildCount() == 0 ? 0 : activity.listView.getChildAt(0).getTop();

            // Example: if the first item is visible but its top is at -12 px, refresh stays off.
            // An empty list counts as top 0 and enables refresh.
            enable = topRowVerticalPosition == 0;
        }
        activity.swipeRefresh.setEnabled(enable);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int totalItemsCount = this.activity.listView.getCount();

        // State 0 is SCROLL_STATE_IDLE. With 20 items, the last visible position must reach 19.
        if (scrollState == 0 && activity.listView.getLastVisiblePosition() >= totalItemsCount - 1) {

            // A further inquiry is sent only while the view model reports a next sequence.
            if (activity.viewModel.hasNextApvSeq()) {
                activity.viewModel.requestInquiry(true, activity.radioGroup.getVisibility() == View.VISIBLE && activity.radioGroup.getCheckedRadioButtonId() == R.id.radio_document1 ? "Y" : "N");
            }
        }
    }
}
