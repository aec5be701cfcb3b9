/*
 * Fills the fare spinner from a loaded list of BizTripTransCost entries. It appends them to
 * activity.fuelRoutes and shows their bizTripTransCostNm names through a compact
 * RouteSpinnerAdapter. It then restores the selection from selectedFuelIndex and installs
 * RouteSpinnerListener to handle picks.
 */
package app.receipt.transport;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import app.receipt.card.BizTripTransCost;
import androidx.lifecycle.Observer;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.transport.ReceiptTransportActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 교통비 항목 목록 LiveData 콜백.
 * 항목 목록을 스피너에 설정하고 기본 선택값을 지정한다.
 */
public class RouteListObserver implements Observer {
    public final ReceiptTransportActivity activity;

    public RouteListObserver(ReceiptTransportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        ArrayList receipts = (ArrayList) value;
        // Entries are appended. RouteSpinnerListener uses the spinner position as an index into
        // fuelRoutes, so both lists share the same order.
        activity.fuelRoutes.addAll(receipts);
        ArrayList<String> routes = new ArrayList<>();
        for (BizTripTransCost receipt : (ArrayList<BizTripTransCost>) receipts) {
            routes.add(receipt.bizTripTransCostNm);
        }
        String[] items = routes.toArray(new String[0]);
        Spinner dropdown = activity.transportBinding.paySpinner;
        RouteSpinnerAdapter routeAdapter = new RouteSpinnerAdapter(activity, new ArrayList<>(Arrays.asList(items)));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.comm_spinner_route_item, items);
        adapter.setDropDownViewResource(R.layout.comm_spinner_item_dropdown_12);
        dropdown.setAdapter(routeAdapter);
        dropdown.setSelection(activity.selectedFuelIndex);
        routeAdapter.setCompact(true);
        // The listener gets the same names array, so it can show the chosen name by position.
        routeAdapter.listener = new RouteSpinnerListener(activity, items);
    }
}
