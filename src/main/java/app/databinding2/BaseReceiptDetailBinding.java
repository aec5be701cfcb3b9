/*
 * Abstract ViewDataBinding that stores the business-trip section's views in final fields under
 * names of the screen's own; a subclass passes the views in and the screen reads the fields. The
 * constructor takes 25 views by position, 13 LinearLayouts then 12 TextViews, and copies each to
 * exactly one field. Two arguments of the same type swapped by a caller still compile but bind the
 * wrong view. The field names therefore do not follow the layout ids, and the pairs below record
 * which id each field holds.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the receipt-detail business-trip section (activity_receipt_detail_biz): the
 * fuel ("route"), traffic ("drive"), trip ("daily") and foreign-currency ("exchange") blocks.
 * Views are passed in the order of their ids, as ReceiptDetailInfoBinding hands them over.
 */
public abstract class BaseReceiptDetailBinding extends ViewDataBinding {

    /**
     * Fuel views (llFuelItems...) become the route fields and traffic views (llTrafficItems...)
     * become the drive fields.
     */
    public final LinearLayout routeDetailContainer;
    public final LinearLayout routeDetailArea;
    public final LinearLayout driveDetailContainer;
    public final LinearLayout driveDetailArea;
    /**
     * dailyTotalLayout and the dailyTotal text fields hold the base-amount views (lnBaseAmt,
     * tvBaseAmt, tvBaseAmtTitle).
     */
    public final LinearLayout dailyTotalLayout;
    public final LinearLayout routeInfoLayout;
    public final LinearLayout driveInfoLayout;
    /**
     * Of the trip views, lnBizTrip is dailyDetailContainer and lnViewTrip is dailyDetailArea,
     * while lnBizTripInfo becomes etcExpenseLayout.
     */
    public final LinearLayout dailyDetailContainer;
    public final LinearLayout etcExpenseLayout;
    public final LinearLayout container;
    public final LinearLayout exchangeRateLayout;
    public final LinearLayout exchangeAmountLayout;
    public final LinearLayout dailyDetailArea;
    public final TextView dailyTotalText;
    public final TextView dailyTotalLabel;
    public final TextView exchangeRateText;
    public final TextView exchangeRateLabel;
    public final TextView exchangeAmountText;
    public final TextView exchangeAmountLabel;
    /**
     * These break the fuel-to-route naming: tvFuelTypeDistance lands in driveSummaryText and
     * tvRouteInfo in driveRouteText, while tvRouteInfoFuel is routeMapText.
     */
    public final TextView driveSummaryText;
    public final TextView driveRouteText;
    public final TextView routeMapText;
    public final TextView routeAmountText;
    public final TextView driveAmountText;
    public final TextView dailyAmountText;

    /**
     * No argument is checked, so a null passed here stays null in its final field for the
     * binding's lifetime.
     */
    public BaseReceiptDetailBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout llFuelItems, LinearLayout llFuelItemsAppend, LinearLayout llTrafficItems
            , LinearLayout llTrafficItemsAppend, LinearLayout lnBaseAmt, LinearLayout lnBizFuelInfo
            , LinearLayout lnBizTrafficInfo, LinearLayout lnBizTrip, LinearLayout lnBizTripInfo
            , LinearLayout lnContainer, LinearLayout lnExchangeRate, LinearLayout lnFrCurr, LinearLayout lnViewTrip
            , TextView tvBaseAmt, TextView tvBaseAmtTitle, TextView tvExchangeRate, TextView tvExchangeRateTitle
            , TextView tvForeignCurrencyAmt, TextView tvFrCurrAmtTitle, TextView tvFuelTypeDistance
            , TextView tvRouteInfo, TextView tvRouteInfoFuel, TextView tvSettleAmtBizFuel
            , TextView tvSettleAmtTraffic, TextView tvSettleAmtTrip) {
        // bindingComponent, root and localFieldCount go to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.routeDetailContainer = llFuelItems;
        this.routeDetailArea = llFuelItemsAppend;
        this.driveDetailContainer = llTrafficItems;
        this.driveDetailArea = llTrafficItemsAppend;
        this.dailyTotalLayout = lnBaseAmt;
        this.routeInfoLayout = lnBizFuelInfo;
        this.driveInfoLayout = lnBizTrafficInfo;
        this.dailyDetailContainer = lnBizTrip;
        this.etcExpenseLayout = lnBizTripInfo;
        this.container = lnContainer;
        this.exchangeRateLayout = lnExchangeRate;
        this.exchangeAmountLayout = lnFrCurr;
        this.dailyDetailArea = lnViewTrip;
        this.dailyTotalText = tvBaseAmt;
        this.dailyTotalLabel = tvBaseAmtTitle;
        this.exchangeRateText = tvExchangeRate;
        this.exchangeRateLabel = tvExchangeRateTitle;
        this.exchangeAmountText = tvForeignCurrencyAmt;
        this.exchangeAmountLabel = tvFrCurrAmtTitle;
        this.driveSummaryText = tvFuelTypeDistance;
        this.driveRouteText = tvRouteInfo;
        this.routeMapText = tvRouteInfoFuel;
        this.routeAmountText = tvSettleAmtBizFuel;
        this.driveAmountText = tvSettleAmtTraffic;
        this.dailyAmountText = tvSettleAmtTrip;
    }
}
