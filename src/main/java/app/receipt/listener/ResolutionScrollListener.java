/*
 * Ties the activity's pull-to-refresh and paging to the list position. Refresh is enabled only
 * while the list sits at its very top. A further inquiry is requested when scrolling stops on the
 * last row and the view model reports a next page.
 */
package app.receipt.listener;

import android.widget.AbsListView;

import com.telvavia.bizplay.ui.receipt.list.ReceiptResolutionActivity;

public class ResolutionScrollListener implements AbsListView.OnScrollListener
{
    public final ReceiptResolutionActivity activity;

    public ResolutionScrollListener(ReceiptResolutionActivity activityAt)
    {
        this.activity = activityAt;
    }

    /**
     * The first int is the first visible position; an empty list counts as at the top, as does a
     * first child whose top edge is at zero.
     */
    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2)
    {
        // pull-to-refresh only while the list is at its very top
        boolean checkRefresh = i == 0 && (activity.listView.getChildCount() == 0 ||
                activity.listView.getChildAt(0).getTop() == 0);

        if (checkRefresh)
        {
            activity.refreshLayout.setEnabled(true);
        }
        else
        {
            activity.refreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i)
    {
        int count = activity.listView.getCount();
        // load the next page once scrolling stops at the last row
        if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && activity.listView.getLastVisiblePosition() >= count - 1)
        {
            if (activity.viewModel.hasNextApvSeq())
            {
                activity.viewModel.requestInquiry(true);
            }
        }
    }
}
