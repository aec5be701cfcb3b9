/*
 * Handles ReceiptListViewModel.ClickType values on the receipt search screen by ordinal. Ordinal 0
 * rebuilds the sections from the selected items and clears the selection, 1 requests approvals,
 * and 2 resets the search and re-runs the inquiry.
 */
package app.receipt.listener;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.receipt.list.ReceiptListViewModel;
import com.telvavia.bizplay.ui.receipt.list.ReceiptSearchActivity;

public class SearchClickObserver implements Observer {
    public final ReceiptSearchActivity activity;

    public SearchClickObserver(ReceiptSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        ReceiptListViewModel.ClickType clickType = (ReceiptListViewModel.ClickType) value;
        switch (clickType.ordinal()) {
            case 0:
                activity.receiptListViewModel.setSections(ReceiptSearchActivity.getSelectedItems(activity));
                activity.receiptListViewModel.resetSelection();
                ReceiptSearchActivity.getReceiptAdapter(activity).notifyDataSetChanged();
                break;
            case 1:
                activity.receiptListViewModel.requestApprovals(true);
                break;
            case 2:
                ReceiptSearchActivity.resetSearch(activity);
                // Unlike the list screen, the inquiry here takes no document flag; ordinals above
                // 2 do nothing.
                activity.receiptListViewModel.requestInquiry(true);
                break;
        }
    }
}
