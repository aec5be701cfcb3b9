package app.receipt.listener;

import android.view.View;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListViewModel;

public class ListClickObserver implements b.o.o {
    public final ReceiptListActivity activity;

    public ListClickObserver(ReceiptListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object value) {
        ReceiptListViewModel.ClickType clickType = (ReceiptListViewModel.ClickType) value;
        // Branches follow ClickType ordinals, so the constant order must stay fixed.
        switch (clickType.ordinal()) {
            case 0:
                activity.receiptListViewModel.setSelectedItems(ReceiptListActivity.getSelectedItems(activity));
                activity.receiptListViewModel.refresh();
                ReceiptListActivity.getReceiptAdapter(activity).notifyDataSetChanged();
                break;
            case 1:
                activity.receiptListViewModel.setLoading(true);
                break;
            case 2:
                ReceiptListActivity.refreshTotals(activity);
                // Search passes "Y" only when the type group is visible and the first radio is
                // checked, otherwise "N".
                activity.receiptListViewModel.search(true, activity.docTypeGroup.getVisibility() == View.VISIBLE &&
                        activity.docTypeGroup.getCheckedRadioButtonId() == R.id.radio_document1 ? "Y" : "N");
                break;
        }
    }
}
