/*
 * Handles a transport expense receipt in one of two modes. Fuel mode applies when the intent
 * carries GASOLINE_RCP; fare mode applies otherwise. RouteRegistrationActivity returns a route
 * under request code 4193. onActivityResult stores its distance and map data, computes an amount
 * with calculateFuelCost or calculateFare, and passes it to the view model through
 * setSelectedName. Observer and listener objects built in onCreate receive this activity and react
 * to the view model's LiveData. The create button packs the public fields into a JSON detail
 * record and calls submitReceipt. updateSubmitButton enables submission from the distance and
 * amount fields.
 */
package com.telvavia.bizplay.ui.receipt.transport;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.text.HtmlCompat;

import b.h.l.f_2;

import app.util.KeyboardUtil;
import app.core.main.base.listener.DialogResultListener;
import app.core.main.data.extras.RouteExtras;
import app.form.state.RouteData;
import app.receipt.etc.FuelCostRecord;
import app.receipt.card.ProductItem;
import app.receipt.card.RouteBookmark;
import app.receipt.card.BizTripTransCost;
import app.databinding2.FormSpinnerBinding;
import app.dialog.DatePickerViewModel;
import app.dialog.ReceiptDateTimeDialog;
import app.receipt.transport.AmountTextWatcher;
import app.receipt.transport.AmountTextWatcher2;
import app.receipt.transport.CurrencyObserver;
import app.receipt.transport.DateObserver;
import app.receipt.transport.ReceiptResultObserver;
import app.receipt.transport.TransportViewModel;
import app.receipt.transport.RouteListObserver;
import app.receipt.transport.RouteListObserver2;
import app.receipt.transport.RouteSpinnerAdapter;
import app.receipt.transport.SelectedCodeObserver;
import app.receipt.transport.StationListObserver;
import app.receipt.transport.ToolbarBackListener;
import app.receipt.transport.TransportListObserver;
import app.receipt.transport.TransportRouteListener;
import app.receipt.transport.TransportTypeSelectListener;
import app.shared.text.helper.StringHelper;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.receipt.gasoline.routeRegistration.RouteRegistrationActivity;
import com.brilalin.sws.pref.PreferenceDelegator;
import com.brilalin.sws.ui.FlexibleToolBar;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReceiptTransportActivity extends BaseActivity implements View.OnClickListener, DialogResultListener {
    public FormSpinnerBinding transportBinding;
    public TransportViewModel transportViewModel;
    public String categoryName = "";
    /**
     * Replaced by calculateUnitPrice only when both of its inputs are nonzero; otherwise it keeps
     * its last value.
     */
    public String unitPrice = "0";
    public String distanceKm = "0";
    public String baseAmount = "0";
    public String calculatedAmount = "0";
    public String totalAmount = "0";
    public String paymentBasis = "";
    public String fuelUnitPrice = "0";
    public String kmPerLiter = "0";
    public String baseDistance = "0";
    public String basicUnitPrice = "0";
    public String extraUnitPrice = "0";
    /**
     * Last factor in calculateFuelCost. While it holds "0", every fuel cost comes out as "0".
     */
    public String multiplier = "0";

    public Date selectedDate;
    /**
     * onCreate sets this and selectedDate to the same Date instance for today. Both are handed to
     * the date dialog.
     */
    public Date receiptDate;
    /**
     * Null means fare mode. Any non-null value, even one that matches no label, turns on fuel mode
     * and becomes the toolbar title.
     */
    public String gasolineFlag;

    /**
     * Index into transportItems. The create button and applyFuelPrice read it in fuel mode.
     */
    public int selectedTransportIndex;
    public ArrayList<FuelCostRecord> transportItems;
    public ArrayList<BizTripTransCost> fuelRoutes;
    public ArrayList<String> routeNames;
    public ArrayList<String> routeKeys;
    public ArrayList<RouteBookmark> gasolineReceipts;
    /**
     * Index into fuelRoutes for the fare-mode cost name. It is also the initial pay-type spinner
     * position, which is 0 in onCreate because nothing sets it earlier.
     */
    public int selectedFuelIndex;
    /**
     * Index into gasolineReceipts, used when the current route has no map id. It is also the
     * initial route spinner position.
     */
    public int selectedRouteIndex;
    public RouteSpinnerAdapter routeAdapter;
    public ArrayList<ProductItem> priceItems;
    public DatePickerViewModel dataViewModel;
    public SpannableStringBuilder routeInfoText;
    /**
     * Null until set elsewhere. parseAmount treats null like empty and returns 0.0.
     */
    public String fuelAmount;
    public String fuelLiters;
    /**
     * applyFuelPrice writes nothing while this is false.
     */
    public boolean routeSelected = false;
    public RouteExtras routeExtras;
    /** Route extras prepared when a favourite route is picked. */
    public RouteData routeResult;
    public String selfCostLabel;
    public String calcCostLabel;
    public String infoCostLabel;

    /**
     * Each stays null when the intent has no extras. "Y".equalsIgnoreCase(null) is false, so no
     * pay type is offered then.
     */
    public String selfCostYn, fuelCostYn, allowanceCostYn;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Replaced by an intent-backed instance on each successful route result.
        routeExtras = new RouteExtras(this);
        transportViewModel = new TransportViewModel(getApplication());
        dataViewModel = new DatePickerViewModel(getApplication());

        gasolineReceipts = new ArrayList<>();
        fuelRoutes = new ArrayList<>();
        transportItems = new ArrayList<>();
        priceItems = new ArrayList<>();
        routeNames = new ArrayList<>();
        routeKeys = new ArrayList<>();
        receiptDate = f_2.m(KeyboardUtil.getTodayDate());
        selectedDate = receiptDate;

        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        // After this call the generic binding is cast to the layout's concrete binding type.
        initBinding(R.layout.activity_receipt_transport, transportViewModel, 13);
        transportBinding = (FormSpinnerBinding) this.binding;
        observeLoading();
        setContext(this);

        gasolineFlag = getIntent().getStringExtra("GASOLINE_RCP");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selfCostYn = extras.getString("FUEL_COST_SELF_YN", "N");
            fuelCostYn = extras.getString("FUEL_COST_INFO_YN", "N");
            allowanceCostYn = extras.getString("FUEL_COST_CAL_YN", "N");
        }
        selfCostLabel = getString(R.string.receipt_detail_10);
        calcCostLabel = getString(R.string.other_receipt_23);
        infoCostLabel = getString(R.string.other_receipt_24);

        String title;
        FlexibleToolBar toolBar = transportBinding.mToolbar;

        toolBar.setToolBarButtons(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);
        toolBar.setOnToolBarClickListener(new ToolbarBackListener(this));

        if(!isGasolineMode()) {
            title = getString(R.string.other_receipt_28);
        } else {
            title = gasolineFlag;
            // The pay-type spinner, item list and history load only when the flag matches this
            // label. Other non-null flags only supply the title.
            if(gasolineFlag.equalsIgnoreCase(getString(R.string.other_receipt_01))) {
                transportBinding.selfCostLayout.setVisibility(View.VISIBLE);
                transportBinding.infoCostLayout.setVisibility(View.VISIBLE);
                transportBinding.calcCostLayout.setVisibility(View.GONE);

                transportViewModel.loadItems();
                transportViewModel.loadHistory(f_2.m(KeyboardUtil.getTodayDate()));

                // Only the payment types enabled in the intent extras are offered
                ArrayList<String> arrayId = new ArrayList();
                if("Y".equalsIgnoreCase(selfCostYn)) arrayId.add(selfCostLabel);
                if("Y".equalsIgnoreCase(allowanceCostYn)) arrayId.add(calcCostLabel);
                if("Y".equalsIgnoreCase(fuelCostYn)) arrayId.add(infoCostLabel);

                // Labels are added in the order self, calc, info, so a position maps to different
                // types depending on the flags. For example, with only self and info enabled, info
                // sits at position 1.
                ArrayAdapter adapter = new ArrayAdapter(this, R.layout.comm_spinner_item,
                        arrayId);
                adapter.setDropDownViewResource(R.layout.comm_spinner_item_dropdown_12);
                transportBinding.payTypeSpinner.setAdapter(adapter);
                transportBinding.payTypeSpinner.setSelection(selectedFuelIndex);
                transportBinding.payTypeSpinner.setOnItemSelectedListener(new TransportTypeSelectListener(ReceiptTransportActivity.this));
            }
        }

        // The title limit is the title's own length, capped at 35. A 40-character title is limited
        // to 35, while a 20-character one keeps 20.
        toolBar.setToolBarTitleMaxLength(title.length());
        if (title.length() > 35) {
            toolBar.setToolBarTitleMaxLength(35);
        }
        toolBar.setToolBarTitle(title, R.color.color_747474);
        transportBinding.createButton.setOnClickListener(this);
        transportBinding.attachMapButton.setOnClickListener(this);
        transportBinding.useDateText.setOnClickListener(this);
        // Shown with dashes. The create button later formats receiptDate without separators.
        transportBinding.useDateText.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(this.selectedDate));
        transportBinding.fuelTypeLayout.setOnClickListener(this);
        transportBinding.routeInfoView.setOnClickListener(this);
        transportBinding.baseWithdrawalLayout.setOnClickListener(this);
        transportBinding.favRouteLayout.setOnClickListener(this);
        transportBinding.submitButton.setOnClickListener(this);

        // The adapter starts over the empty routeNames list.
        routeAdapter = new RouteSpinnerAdapter(this, routeNames);
        routeAdapter.listener = new TransportRouteListener(this);
        transportBinding.routeSpinner.setAdapter(routeAdapter);
        new ArrayAdapter<>(this, R.layout.comm_spinner_route_item, routeNames.toArray(new String[0])).setDropDownViewResource(R.layout.comm_spinner_item_dropdown_12);
        transportBinding.routeSpinner.setSelection(selectedRouteIndex);

        // Observers are attached after the loads at the top of the method. A LiveData observer
        // still receives the latest value once the activity is started.
        transportBinding.amountEdit.addTextChangedListener(new AmountTextWatcher(this));
        transportViewModel.getRouteList().observe(this, new TransportListObserver(this));
        transportViewModel.getTypeList().observe(this, new RouteListObserver(this));
        transportViewModel.getItemList().observe(this, new StationListObserver(this));
        transportViewModel.getSubmitResult().observe(this, new ReceiptResultObserver(this));
        dataViewModel.getDateEvent().observe(this, new DateObserver(this));
        transportBinding.baseAmountEdit.addTextChangedListener(new AmountTextWatcher2(this));
        transportViewModel.getHistoryList().observe(this, new RouteListObserver2(this));
        transportViewModel.getSelectedName().observe(this, new SelectedCodeObserver(this));
        transportViewModel.getSelectedCode().observe(this, new CurrencyObserver(this));
    }

    /**
     * Fare mode needs the distance and base fields to be non-empty. Fuel mode needs distance,
     * fuelUnitPrice and the amount. fuelUnitPrice defaults to "0", which is not empty.
     */
    public final void updateSubmitButton() {
        String string_dist = transportBinding.distanceText.getText().toString();
        String string_base = transportBinding.baseFieldText.getText().toString();
        String amount = transportBinding.amountEdit.getText().toString();
        if(!isGasolineMode()) {
            if (!string_dist.isEmpty() && !string_base.isEmpty())
                transportBinding.submitButton.setEnabled(true);
            else transportBinding.submitButton.setEnabled(false);
        } else {
            if(!string_dist.isEmpty() && !fuelUnitPrice.isEmpty() && !amount.isEmpty())
                transportBinding.submitButton.setEnabled(true);
            else transportBinding.submitButton.setEnabled(false);
        }
    }

    public String mapId;
    public String mapInfo;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 4193 is the request code used by both launches of RouteRegistrationActivity. Only an OK
        // result that comes with data updates the distance, the map and the calculated amount.
        if (requestCode == 4193) {
            if (resultCode == RESULT_OK && intent != null) {
                // Replacing routeExtras here means the route-info click always opens the most
                // recent route.
                routeExtras = new RouteExtras(this, intent);
                try {
                    // Kept without the " Km" suffix that is added for display. The calculations
                    // strip commas from it before parsing.
                    distanceKm = routeExtras.getString("TOTAL_DISTANCE_KM");
                    mapId = routeExtras.routeData.getMapId();
                    mapInfo = routeExtras.getString("ROUTE_INFO");
                    transportBinding.distanceText.setText(distanceKm.concat(" Km"));
                    // The route's ">" separators become arrows, and the text is shown underlined
                    // through HTML.
                    String routeInfo = routeExtras.getString("ROUTE_INFO").replace(">", "→");
                    transportBinding.routeInfoView.setText(HtmlCompat.fromHtml("<u>" + routeInfo + "</u>", HtmlCompat.FROM_HTML_MODE_COMPACT));
                    String calculateFuelCost;
                    // A parse failure in either formula yields "", which is still passed to
                    // setSelectedName.
                    if(isGasolineMode())
                        calculateFuelCost = calculateFuelCost(distanceKm, kmPerLiter, fuelUnitPrice);
                    else calculateFuelCost = calculateFare(distanceKm, basicUnitPrice, baseDistance, extraUnitPrice);
                    transportViewModel.setSelectedName(calculateFuelCost);
                    String roundTrip = PreferenceDelegator.getInstance(getApplicationContext()).get("ROUND_TRIP");
                    // The round-trip view is shown only when the stored preference is exactly
                    // "true".
                    if (roundTrip.equals("true")) transportBinding.roundTripView.setVisibility(View.VISIBLE);
                    else transportBinding.roundTripView.setVisibility(View.GONE);
                    updateSubmitButton();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View view1) {
        Spinner fr_spin_pay;
        // Spinner cases break out of the switch to reach performClick at the end; every other case
        // returns.
        switch (view1.getId()) {
            case R.id.btn_create_receipt:
                String format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(receiptDate);
                JSONObject jsonObject2 = new JSONObject();
                try {
                    // Each detail entry is a "label|value" string. Fuel mode first adds the fuel
                    // type, falling back to a fixed label when categoryName is empty, then the
                    // fuel unit price.
                    JSONArray jsonArray2 = new JSONArray();
                    if (isGasolineMode()) {
                        String str = categoryName.isEmpty() ? "휘발유" : categoryName;
                        jsonArray2.put("유류종류|" + str);
                        jsonArray2.put("주유단가|" + fuelUnitPrice);
                    }
                    jsonArray2.put("주행거리|" + distanceKm + " km");
                    jsonArray2.put("지급기준|" + paymentBasis);
                    jsonArray2.put("계산금액|" + calculatedAmount);
                    jsonArray2.put("기지출액|" + baseAmount);
                    jsonObject2.put("DTL_REC", jsonArray2);
                    jsonObject2.put("MAP_INF", mapInfo);
                    jsonObject2.put("MAP_ID", mapId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String string_cd;
                String trip_cd;
                // transportItems or fuelRoutes must hold an element at the chosen index, or
                // ArrayList.get throws. The trip code is "7" in fuel mode and "8" in fare mode.
                if (isGasolineMode()) {
                    string_cd = transportItems.get(selectedTransportIndex).bizTripFuelCostNm;
                    trip_cd = "7";
                } else {
                    string_cd = fuelRoutes.get(selectedFuelIndex).bizTripTransCostNm;
                    trip_cd = "8";
                }

                // totalAmount is sent as the amount. The result arrives through getSubmitResult,
                // which ReceiptResultObserver observes.
                transportViewModel.submitReceipt(
                        string_cd,
                        mapId, mapInfo,
                        totalAmount,
                        baseAmount,
                        format, jsonObject2.toString(),
                        trip_cd
                );
                return;
            case R.id.fr_spin_pay:
                fr_spin_pay = transportBinding.paySpinner;
                break;
            case R.id.fr_spin_pay_gs:
                fr_spin_pay = transportBinding.payGasSpinner;
                break;
            case R.id.iv_fav_route:
                fr_spin_pay = transportBinding.routeSpinner;
                break;
            case R.id.ll_base_withdrawal:
                // Focuses the base amount field and forces the soft keyboard open.
                transportBinding.baseAmountEdit.requestFocus();
                EditText editText = transportBinding.baseAmountEdit;
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                return;
            case R.id.rl_attach_map:
                Intent intent = new Intent(this, RouteRegistrationActivity.class);
                // Uses the same request code as onResult, so both launches are handled by
                // onActivityResult.
                startActivityForResult(intent, 4193);
                return;
            case R.id.tv_fav_route:
                // Acts only after a route result has filled the route info text.
                if (!transportBinding.routeInfoView.getText().toString().isEmpty()) {
                    String string = StringHelper.builder(">>>> ").append(routeExtras.routeData.getMapId()).toString();
                    // When the route has no map id, the id of the selected bookmark route is used
                    // instead, so the detail screen can still build its address.
                    if (routeExtras.routeData.getMapId().isEmpty()) {
                        routeExtras.routeData.setMapId(gasolineReceipts.get(selectedRouteIndex).routeId);
                    }
                    Intent intent2 = new Intent(new Intent(this, ReceiptTransportationDetailActivity.class));
                    intent2.putExtras(routeExtras.bundle);
                    startActivity(intent2);
                    return;
                }
                return;
            case R.id.tv_use_date:
                // The chosen date comes back through dataViewModel's date event, which
                // DateObserver handles.
                new ReceiptDateTimeDialog(this, this.selectedDate, this.receiptDate, true, dataViewModel);
                return;
            default:
                return;
        }
        // Opens the dropdown of whichever spinner the switch picked.
        fr_spin_pay.performClick();
    }

    @Override
    public void onResult(int button) {
        // Only the button value -1 opens route registration, under request code 4193.
        if (button == -1)
            startActivityForResult(new Intent(this, RouteRegistrationActivity.class), 4193);
    }

    public final boolean isGasolineMode() {
        // Depends only on whether the extra is present, not on its value.
        return gasolineFlag != null;
    }

    /**
     * Example: "50,000" and "25" parse to 50000.0 and 25.0, so unitPrice becomes "2000.0". If
     * either value is zero, the old unitPrice is returned unchanged, with no division.
     */
    public final String calculateUnitPrice(String firstValue, String secondValue) {
        double firstAmount = parseAmount(firstValue);
        double secondAmount = parseAmount(secondValue);
        if (firstAmount != 0.0 && secondAmount != 0.0) {
            unitPrice = String.valueOf(firstAmount / secondAmount);
        }
        return unitPrice;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // A touch outside the focused EditText clears its focus and hides the keyboard. The event
        // is still passed on.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            if (currentFocus instanceof EditText) {
                View focusedView = currentFocus;
                Rect viewBounds = new Rect();
                focusedView.getGlobalVisibleRect(viewBounds);
                if (!viewBounds.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                    focusedView.clearFocus();
                    KeyboardUtil.hideKeyboard(this, focusedView);
                }
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public final double parseAmount(String editText) {
        // Empty or null input, and a lone "-", both give 0.0.
        if (TextUtils.isEmpty(editText)) return 0.0;

        if (editText.length() == 1 && editText.equals("-")) {
            return 0.0;
        } else {
            // Keeps only digits and dots, so "-1,500" becomes "1500" and parses to 1500.0. The
            // sign is dropped.
            String inputText = editText.replaceAll("[^\\d.]", "");

            // ".5" becomes "0.5".
            if (inputText.startsWith(".")) {
                inputText = StringHelper.concat("0", inputText);
            }

            // Removes one leading zero when the text is longer than two characters. "007" becomes
            // "07", which parses to 7.0. "0.5" becomes ".5", which still parses to 0.5.
            if (inputText.length() > 2 && inputText.startsWith("0")) {
                inputText = inputText.substring(1);
            }

            // Text such as "1.2.3" makes parseDouble throw, which gives 0.0.
            try {
                return Double.parseDouble(inputText);
            } catch (Exception e) {
                e.printStackTrace();
                return 0.0;
            }
        }
    }

    // Fills the amount field with the price of the selected fuel type, or with the unit price
    // derived from the fuel amount and liters when those are set.
    public final void applyFuelPrice() {
        try {
            // Every price item whose product code matches the selected transport item writes the
            // amount. If several match, the last one wins.
            for (ProductItem priceItem : priceItems) {
                if (transportItems.size() > 0
                        && transportItems.get(selectedTransportIndex).fuelProdCd.equals(priceItem.prodCd)
                        && routeSelected) {
                    EditText amountText;
                    String price;
                    // When both liters and amount parse to 0, the listed price is used; otherwise
                    // fuelAmount divided by fuelLiters is used. Either value is rounded to two
                    // decimals, so 1234.567 becomes 1234.57.
                    if (parseAmount(fuelLiters) == 0.0 && parseAmount(fuelAmount) == 0.0) {
                        amountText = transportBinding.amountEdit;
                        price = KeyboardUtil.formatDouble(Math.round(Double.parseDouble(priceItem.price) * 100.0) / 100.0);
                    } else {
                        amountText = transportBinding.amountEdit;
                        price = KeyboardUtil.formatDouble(Math.round(Double.parseDouble(calculateUnitPrice(fuelAmount, fuelLiters)) * 100.0) / 100.0);
                    }
                    amountText.setText(price);
                    // Set to the listed price even in the derived branch, which overwrites the
                    // value calculateUnitPrice just stored.
                    unitPrice = priceItem.price;
                    categoryName = priceItem.prodNm;
                    paymentBasis = transportItems.get(selectedTransportIndex).bizTripFuelCostNm;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Distance is divided by efficiency to 4 decimals with HALF_UP, multiplied by price and then
     * multiplier, and rounded to a whole number. Example: "100", "12", "1,650" with multiplier "1"
     * gives 8.3333 × 1650 = 13749.945, so "13750". A zero efficiency or non-numeric input throws
     * and returns "".
     */
    public final String calculateFuelCost(String distance, String fuelEfficiency, String fuelPrice) {
        String s = "";

        try {
            BigDecimal distanceValue = new BigDecimal(distance.replace(",", ""));
            BigDecimal fuelEffValue = new BigDecimal(fuelEfficiency.replace(",", ""));
            BigDecimal fuelPriceValue = new BigDecimal(fuelPrice.replace(",", ""));
            BigDecimal multiplierValue = new BigDecimal(multiplier.replace(",", ""));
            s = String.valueOf(distanceValue.divide(fuelEffValue,
                    4,
                    RoundingMode.HALF_UP).multiply(fuelPriceValue).multiply(multiplierValue).setScale(0,
                    RoundingMode.HALF_UP));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * With a positive base distance and a longer trip, the fare is base × basic + (distance −
     * base) × extra. For 30 km, base 20, basic 100 and extra 150, that is 2000 + 1500 = "3500".
     * Otherwise it is distance × basic, so 15 km at 100 gives "1500". Failures return "".
     */
    public final String calculateFare(String distance, String basicUnitPrice, String baseDistance, String extraUnitPrice) {
        String result = "";
        try {
            BigDecimal distanceValue = new BigDecimal(distance.replace(",", ""));
            BigDecimal basicUnitPriceValue = new BigDecimal(basicUnitPrice.replace(",", ""));
            BigDecimal baseDistanceValue = new BigDecimal(baseDistance.replace(",", ""));
            BigDecimal extraUnitPriceValue = new BigDecimal(extraUnitPrice.replace(",", ""));

            BigDecimal totalCost;
            // intValue truncates, so a base such as "0.5" counts as 0 and selects the flat rate. A
            // distance equal to the base also uses the flat rate.
            if (baseDistanceValue.intValue() > 0 &&
                    distanceValue.compareTo(baseDistanceValue) == 1) {
                totalCost = baseDistanceValue
                        .multiply(basicUnitPriceValue)
                        .add(distanceValue.subtract(baseDistanceValue)
                                .multiply(extraUnitPriceValue))
                        .setScale(0, RoundingMode.HALF_UP);
            } else {
                totalCost = distanceValue
                        .multiply(basicUnitPriceValue)
                        .setScale(0, RoundingMode.HALF_UP);
            }
            result = String.valueOf(totalCost);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * These static helpers give other objects access to this activity's fields and methods.
     * subtractAmounts returns the difference of parsed values as double text, so "1,500" and "500"
     * give "1000.0".
     */
    public static String subtractAmounts(ReceiptTransportActivity receiptTransportActivity, String first, String second) {
        return "" + (receiptTransportActivity.parseAmount(first) - receiptTransportActivity.parseAmount(second));
    }
    /**
     * Stores the value and returns it unchanged.
     */
    public static String setKmPerLiter(ReceiptTransportActivity receiptTransportActivity, String string) {
        receiptTransportActivity.kmPerLiter = string; return string;
    }
    public static ArrayList getRouteKeys(ReceiptTransportActivity receiptTransportActivity) {
        return receiptTransportActivity.routeKeys;
    }
    public static String setMultiplier(ReceiptTransportActivity receiptTransportActivity, String string) {
        receiptTransportActivity.multiplier = string; return string;
    }
    public static boolean isGasolineReceipt(ReceiptTransportActivity receiptTransportActivity) {
        return receiptTransportActivity.isGasolineMode();
    }
    public static boolean isRouteSelected(ReceiptTransportActivity receiptTransportActivity) {
        return receiptTransportActivity.routeSelected;
    }
}
