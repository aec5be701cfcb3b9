/*
 * Reacts to the receipt-type screen's status LiveData. An empty title means a load finished, so
 * the adapter's list is replaced with the view model's current types and redrawn; if the activity
 * has a tripDocId, every type whose ctgCode equals it is clicked through onItemClick. A non-empty
 * title closes the activity.
 */
package app.receipt.biztrip.typelist;

import androidx.lifecycle.Observer;

import app.model.receipt.TextPair;

import com.telvavia.bizplay.model.receipt.biztrip.BIZ_TRIP_CTG_REC;
import com.telvavia.bizplay.ui.receipt.biztrip.type.BizTripReceiptTypeListActivity;

import java.util.ArrayList;

public class ReceiptTypeListObserver implements Observer {
    public final BizTripReceiptTypeListActivity activity;

    public ReceiptTypeListObserver(BizTripReceiptTypeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        TextPair textPair = (TextPair) o;
        if (textPair.title.equals("")) {
            // Đã lấy được dữ liệu.
            ReceiptTypeAdapter adapter = this.activity.adapter;
            ArrayList<BIZ_TRIP_CTG_REC> receiptTypes = this.activity.viewModel.getReceiptTypes();
            adapter.receiptTypes.clear();
            adapter.receiptTypes.addAll(receiptTypes);
            adapter.notifyDataSetChanged();

            if (activity.tripDocId != null) {
                // Runs after the adapter is refreshed so onItemClick sees the new list; the loop
                // does not stop at the first match.
                for (int i = 0; i < activity.viewModel.getReceiptTypes().size(); i++) {
                    if (activity.viewModel.getReceiptTypes().get(i).ctgCode.equals(activity.tripDocId)) {
                        activity.onItemClick(i);
                    }
                }
            }
        } else {
            this.activity.finish();
        }
    }
}
