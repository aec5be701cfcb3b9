/*
 * Fills the fuel spinner from loaded FuelCostRecord entries and appends them to
 * activity.transportItems. When the list is not empty, it applies the first entry's baseMileage
 * and recognizeRate through the activity's static setters and shows that entry's name. It then
 * binds a compact RouteSpinnerAdapter whose clicks go to StationSpinnerListener.
 */
package app.receipt.transport;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import app.receipt.etc.FuelCostRecord;
import androidx.lifecycle.Observer;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.transport.ReceiptTransportActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 유류비 항목 목록 LiveData 콜백.
 * 항목 목록을 스피너에 설정하고 첫 항목을 기본값으로 설정한다.
 */
public class StationListObserver implements Observer {
    public final ReceiptTransportActivity activity;

    public StationListObserver(ReceiptTransportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        ArrayList receipts = (ArrayList) value;
        activity.transportItems.addAll(receipts);
        ArrayList<String> stations = new ArrayList<>();
        for (FuelCostRecord receipt : (ArrayList<FuelCostRecord>) receipts) {
            stations.add(receipt.bizTripFuelCostNm);
        }
        // With no entries, nothing is shown and no spinner adapter or listener is set, so the
        // mileage and rate keep their previous values.
        if (!stations.isEmpty()) {
            // Index 0 of transportItems is this batch's first entry only if the list was empty
            // before this call, since entries are appended.
            ReceiptTransportActivity.setKmPerLiter(activity, activity.transportItems.get(0).baseMileage);
            ReceiptTransportActivity.setMultiplier(activity, activity.transportItems.get(0).recognizeRate);
            activity.transportBinding.fuelCostText.setText(stations.get(0));
            String[] items = stations.toArray(new String[0]);
            Spinner dropdown = activity.transportBinding.payGasSpinner;
            RouteSpinnerAdapter stationAdapter = new RouteSpinnerAdapter(activity, new ArrayList<>(Arrays.asList(items)));
            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.comm_spinner_route_item, items);
            adapter.setDropDownViewResource(R.layout.comm_spinner_item_dropdown_12);
            dropdown.setAdapter(stationAdapter);
            dropdown.setSelection(activity.selectedFuelIndex);
            stationAdapter.setCompact(true);
            stationAdapter.listener = new StationSpinnerListener(activity);
        }
    }
}
