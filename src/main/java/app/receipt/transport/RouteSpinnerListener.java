/*
 * Applies a fare selection. It records the position and copies that route's name, base fare, base
 * distance and extra fare from fuelRoutes into the activity. It then recomputes the fare with
 * calculateFare for the current distance, shows the name and refreshes the submit button.
 */
package app.receipt.transport;

import com.telvavia.bizplay.ui.receipt.transport.ReceiptTransportActivity;

/**
 * 교통비 항목 선택 스피너 콜백.
 * 기본거리 요금을 계산하고 선택된 항목명을 표시한다.
 */
public class RouteSpinnerListener implements RouteSpinnerAdapter.OnItemClickListener {
    public final ReceiptTransportActivity activity;
    public final String[] routeNames;

    public RouteSpinnerListener(ReceiptTransportActivity activity, String[] routeNames) {
        this.activity = activity;
        this.routeNames = routeNames;
    }

    @Override
    public void onItemClick(int position, String item) {
        // An out-of-range position throws inside the try and is only logged, and by then
        // selectedFuelIndex has already been changed.
        try {
            activity.selectedFuelIndex = position;
            activity.paymentBasis = activity.fuelRoutes.get(activity.selectedFuelIndex).bizTripTransCostNm;
            activity.basicUnitPrice = activity.fuelRoutes.get(activity.selectedFuelIndex).baseTransAmt;
            activity.baseDistance = activity.fuelRoutes.get(activity.selectedFuelIndex).baseDistance;
            activity.extraUnitPrice = activity.fuelRoutes.get(activity.selectedFuelIndex).overTransAmt;
            activity.transportViewModel.setSelectedName(activity.calculateFare(activity.distanceKm, activity.basicUnitPrice, activity.baseDistance, activity.extraUnitPrice));

            activity.transportBinding.transCostText.setText(routeNames[activity.selectedFuelIndex]);
            activity.updateSubmitButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
