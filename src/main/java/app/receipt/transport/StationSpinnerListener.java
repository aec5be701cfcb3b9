/*
 * Applies a fuel item selection. It stores the position, shows that item's name, takes its
 * baseMileage as kmPerLiter and its recognizeRate as multiplier, and recomputes the fuel cost.
 */
package app.receipt.transport;

import com.telvavia.bizplay.ui.receipt.transport.ReceiptTransportActivity;

/**
 * 유류비 항목 선택 스피너 콜백.
 * 유류 단가 정보를 UI에 반영한다.
 */
public class StationSpinnerListener implements RouteSpinnerAdapter.OnItemClickListener {
    public final ReceiptTransportActivity activity;

    public StationSpinnerListener(ReceiptTransportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, String item) {
        try {
            activity.selectedTransportIndex = position;
            activity.transportBinding.fuelCostText.setText(activity.transportItems.get(activity.selectedTransportIndex).bizTripFuelCostNm);
            activity.kmPerLiter = activity.transportItems.get(activity.selectedTransportIndex).baseMileage;
            activity.multiplier = activity.transportItems.get(activity.selectedTransportIndex).recognizeRate;
            // routeSelected is set by TransportTypeSelectListener for the info and calc payment
            // types. Only then is applyFuelPrice called, ahead of the cost recalculation.
            if (activity.routeSelected) {
                activity.applyFuelPrice();
            }
            activity.transportViewModel.setSelectedName(activity.calculateFuelCost(activity.distanceKm, activity.kmPerLiter, activity.fuelUnitPrice));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
