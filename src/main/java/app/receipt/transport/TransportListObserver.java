/*
 * Loads saved route bookmarks into the activity. Each RouteBookmark's routeInfo goes into the
 * route key list and its routeBookmarkNm goes into routeAdapter. The bookmark section is hidden
 * when there are none.
 */
package app.receipt.transport;

import android.view.View;

import com.telvavia.bizplay.ui.receipt.transport.ReceiptTransportActivity;

import app.receipt.card.RouteBookmark;
import androidx.lifecycle.Observer;

import java.util.ArrayList;

/**
 * 저장된 경로 목록 LiveData 콜백.
 * 경로 목록을 UI에 동기화한다.
 */
public class TransportListObserver implements Observer {
    public final ReceiptTransportActivity activity;

    public TransportListObserver(ReceiptTransportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        ArrayList receipts = (ArrayList) value;
        activity.gasolineReceipts.addAll(receipts);

        // Keys and adapter names are added in the same order as gasolineReceipts, so one position
        // indexes all three lists.
        for (RouteBookmark receipt : activity.gasolineReceipts) {
            ReceiptTransportActivity.getRouteKeys(activity).add(receipt.routeInfo);
            RouteSpinnerAdapter adapter = activity.routeAdapter;
            adapter.items.add(receipt.routeBookmarkNm);
            adapter.notifyDataSetChanged();
        }

        if (activity.gasolineReceipts.isEmpty()) {
            activity.transportBinding.routeBookmarkLayout.setVisibility(View.GONE);
        }
    }
}
