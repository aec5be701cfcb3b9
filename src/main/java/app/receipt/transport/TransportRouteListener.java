/*
 * Handles a pick from the saved-route list by first asking for confirmation in a two-button popup.
 * Only when the right button is chosen does it copy the route at that position from
 * gasolineReceipts and routeKeys into the activity. It then updates the route, distance and memo
 * views and recomputes the amount as either a fuel cost or a fare, depending on the mode.
 */
package app.receipt.transport;

import androidx.core.text.HtmlCompat;

import app.comm.alert.DialogButtonListener;
import app.form.state.RouteData;
import b.h.l.f_2;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.alert.DlgAlert;
import com.telvavia.bizplay.ui.receipt.transport.ReceiptTransportActivity;

/**
 * 저장된 경로 선택 콜백.
 * 확인 팝업에서 승인되면 선택된 경로 정보를 UI에 반영한다.
 */
public class TransportRouteListener implements RouteSpinnerAdapter.OnItemClickListener {
    public final ReceiptTransportActivity activity;

    public TransportRouteListener(ReceiptTransportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, String item) {
        // A new RouteData is created on every click, before the user answers the popup.
        activity.routeResult = new RouteData(activity);
        DialogButtonListener callback = new DialogButtonListener() {
            @Override
            public void onButtonClick(int id, DlgAlert.DIALOG_BTN result) {
                // Any other button leaves the activity unchanged.
                if (result == DlgAlert.DIALOG_BTN.RIGHT_BTN) {
                    activity.selectedRouteIndex = position;
                    activity.routeInfoText = RouteSpinnerAdapter.buildRouteLabel(activity,item);
                    String routeText = activity.routeKeys.get(activity.selectedRouteIndex);
                    // The route key is wrapped in <u> and parsed as HTML so that it appears
                    // underlined.
                    activity.transportBinding.routeInfoView.setText(HtmlCompat.fromHtml("<u>" + routeText + "</u>", HtmlCompat.FROM_HTML_MODE_COMPACT));
                    // For example, a totalDistanceKm of "12.5" shows as "12.5 Km". The raw string
                    // is also kept in distanceKm for the cost formulas.
                    activity.transportBinding.distanceText.setText(activity.gasolineReceipts.get(activity.selectedRouteIndex).totalDistanceKm.concat(" Km"));

                    activity.distanceKm = activity.gasolineReceipts.get(activity.selectedRouteIndex).totalDistanceKm;
                    activity.mapId = activity.gasolineReceipts.get(activity.selectedRouteIndex).routeId;
                    activity.mapInfo = activity.gasolineReceipts.get(activity.selectedRouteIndex).routeInfo;
                    // 메모 설정 존재시 아이콘 표시
                    String memo = activity.gasolineReceipts.get(activity.selectedRouteIndex).memo;

                    // Only a memo value equal to "true", ignoring case, shows the icon. A null
                    // memo or any other text hides it.
                    if (memo != null && activity.gasolineReceipts.get(activity.selectedRouteIndex).memo.equalsIgnoreCase("true")) {
                        activity.transportBinding.memoIcon.setVisibility(android.view.View.VISIBLE);
                    } else {
                        activity.transportBinding.memoIcon.setVisibility(android.view.View.GONE);
                    }

                    activity.gasolineReceipts.get(activity.selectedRouteIndex).routeInfo.split("[→>]");

                    // In gasoline mode the amount is the fuel cost from mileage and unit price.
                    // Otherwise it is the fare from the base price, base distance and extra price.
                    if (activity.isGasolineMode()) {
                        activity.transportViewModel.setSelectedName(activity.calculateFuelCost(activity.distanceKm, activity.kmPerLiter, activity.fuelUnitPrice));
                    } else {
                        activity.transportViewModel.setSelectedName(activity.calculateFare(activity.distanceKm, activity.basicUnitPrice, activity.baseDistance, activity.extraUnitPrice));
                    }
                    activity.updateSubmitButton();
                }
            }
        };

        f_2.a(activity, activity.getString(R.string.popup_22), activity.getString(R.string.alert_02), activity.getString(R.string.alert_01), callback, false);
    }
}
