package app.receipt.listener;

import com.telvavia.bizplay.ui.receipt.list.ReceiptSearchActivity;

public class SearchEnabledObserver implements b.o.o {
    public final ReceiptSearchActivity activity;

    public SearchEnabledObserver(ReceiptSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object value) {
        Boolean enabled = (Boolean) value;
        // A false value does nothing; only true refreshes totals and re-enables search.
        if (enabled) {
            ReceiptSearchActivity.resetSearch(activity);
            activity.receiptListViewModel.requestInquiry(true);
        }
    }
}
