/*
 * Observer that applies a new search result list to the search screen. It swaps the empty divider
 * and header by list size, ends a pending swipe refresh and hides loading. It also shows a
 * one-shot message, replaces the selected items with the list, hands them to the view model as
 * sections and expands every group.
 */
package app.receipt.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.receipt.list.ReceiptSearchActivity;

import java.util.ArrayList;

public class ReceiptSearchListObserver implements Observer {

    public final ReceiptSearchActivity activity;

    public ReceiptSearchListObserver(ReceiptSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        ArrayList list = (ArrayList) o;
        if (list.size() == 0) {
            activity.searchBinding.emptyDivider.setVisibility(View.VISIBLE);
            activity.searchBinding.headerLayout.setVisibility(View.GONE);
        } else {
            activity.searchBinding.emptyDivider.setVisibility(View.GONE);
            activity.searchBinding.headerLayout.setVisibility(View.VISIBLE);
        }

        // Only when a refresh is in progress does it turn clear-on-load back off, collapse the app
        // bar and hide the search layout. Other results leave these as they are.
        if (activity.swipeRefreshLayout.isRefreshing()) {
            activity.swipeRefreshLayout.setRefreshing(false);
            activity.receiptListViewModel.setClearOnLoad(false);
            activity.appBarLayout.setExpanded(false);
            activity.hideSearchLayout();
        }

        activity.receiptListViewModel.hideLoading();

        // The flag is cleared before the message is passed to b.h.l.f_2.a, so each time the flag
        // is set yields one call.
        if (activity.showMessage) {
            activity.showMessage = false;
            b.h.l.f_2.a(activity, activity.searchBinding.getRoot(), activity.messageText);
        }

        // Clearing first makes selectedItems mirror the emitted list exactly, with no leftovers
        // from the previous result.
        activity.selectedItems.clear();
        activity.selectedItems.addAll(list);

        activity.receiptListViewModel.setSections(activity.selectedItems);

        activity.receiptAdapter.notifyDataSetChanged();
        for (int i=0; i<activity.receiptAdapter.getGroupCount(); i++) {
            activity.receiptListView.expandGroup(i);
        }

    }
}
