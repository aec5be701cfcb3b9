/*
 * Scroll listener for the search list. It enables swipe refresh only while the first row sits
 * exactly at the top, and requests more rows when scrolling stops on the last item. Both checks
 * read the activity's list view, not the view argument.
 */
package app.receipt.listener;

import android.widget.AbsListView;

import com.telvavia.bizplay.ui.receipt.list.ReceiptSearchActivity;

public class ReceiptSearchScrollListener implements AbsListView.OnScrollListener {

    public final ReceiptSearchActivity activity;

    public ReceiptSearchScrollListener(ReceiptSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        boolean enable = false;
        if (firstVisibleItem == 0) {

            int topRowVerticalPosition =
                    activity.receiptListView.getChildCount() == 0 ? 0 : activity.receiptListView.getChildAt(0).getTop();

            // Example: a first row whose top is at -8 px disables refresh. A list with no children
            // counts as top 0.
            enable = topRowVerticalPosition == 0;
        }
        activity.swipeRefreshLayout.setEnabled(enable);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int totalItemsCount = activity.receiptListView.getCount();

        // State 0 is SCROLL_STATE_IDLE. With 15 items, the last visible position must be at least
        // 14.
        if (scrollState == 0 && activity.receiptListView.getLastVisiblePosition() >= totalItemsCount - 1) {

            // The follow-up inquiry is sent only while the view model reports a next sequence.
            if (activity.receiptListViewModel.hasNextApvSeq()) {
                activity.receiptListViewModel.requestInquiry(true);
            }
        }
    }
}
