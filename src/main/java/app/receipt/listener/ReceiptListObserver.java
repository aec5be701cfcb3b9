package app.receipt.listener;

import android.view.View;

import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;

import java.util.ArrayList;

public class ReceiptListObserver implements b.o.o {
    public final ReceiptListActivity activity;

    public ReceiptListObserver(ReceiptListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object value) {
        ArrayList data = (ArrayList) value;
        // An empty list shows the empty view and hides the content; any other size does the
        // reverse.
        if (data.size() == 0) {
            activity.binding.emptyView.setVisibility(View.VISIBLE);
            activity.binding.contentLayout.setVisibility(View.GONE);
        } else {
            activity.binding.emptyView.setVisibility(View.GONE);
            activity.binding.contentLayout.setVisibility(View.VISIBLE);
        }

        // Selection is cleared before the list is replaced so no stale selection points at old
        // rows.
        ReceiptListActivity.clearSelection(activity);
        activity.selectedItems.clear();
        activity.selectedItems.addAll(data);
        activity.receiptListViewModel.setReceiptItems(activity.selectedItems);
        activity.listAdapter.notifyDataSetChanged();

        // Every group is expanded after each update because notifyDataSetChanged leaves groups
        // collapsed.
        for (int i = 0; i < activity.listAdapter.getGroupCount(); i++) {
            activity.expandableList.expandGroup(i);
        }
    }
}
