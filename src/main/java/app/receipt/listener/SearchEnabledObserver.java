/*
 * When the enabled flag turns true, resets the search screen and requests the inquiry again; a
 * false value does nothing, and a null one would throw on unboxing.
 */
package app.receipt.listener;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.receipt.list.ReceiptSearchActivity;

public class SearchEnabledObserver implements Observer {
    public final ReceiptSearchActivity activity;

    public SearchEnabledObserver(ReceiptSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        Boolean enabled = (Boolean) value;
        if (enabled) {
            ReceiptSearchActivity.resetSearch(activity);
            activity.receiptListViewModel.requestInquiry(true);
        }
    }
}
