/*
 * Holds the state of the business trip receipt form and sends its server requests through
 * TranClient, with replies arriving in onSuccess or onFailure. A first rate-list call fills the
 * distinct locations, and refresh repeats that call to fill the division choices and rate
 * candidates. selectRate then picks the matching rate and either fetches exchange rates, whose
 * reply goes on to fetch the expense templates, or fetches the templates directly. Results reach
 * the screen as a TextPair posted on mErrorLiveData, with an empty title meaning success and the
 * transaction code as subtitle. Templates are expanded into one group per day, summed, and
 * submitted as a single receipt item.
 */
package app.receipt.biztrip.create;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import app.card.base.BaseViewModel;
import app.model.receipt.TextPair;
import app.net.service.TranClient;
import app.network.api.GsonUtil;
import core.app.client.model.receipt.etc.EtcRegisterRequestJson;
import app.receipt.etc.EtcRegisterJson;

import com.telvavia.bizplay.model.receipt.biztrip.BIZ_TRIP_CTG_REC;
import com.telvavia.bizplay.model.receipt.biztrip.BizTripItem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import trip.config.TradeRate;
import trip.config.TradeRateJson;
import trip.config.TradeRateList;
import trip.config.TripCategory;
import trip.config.TripCategoryWrap;
import trip.config.TripConfigDetail;
import trip.config.TripConfigDetailList;
import trip.config.TripConfigGroup;
import trip.config.TripDetailJson;
import trip.config.TripJson;

public class BizTripReceiptViewModel extends BaseViewModel implements TranClient.TranCallback {
    /**
     * Set from the saved arguments; the request builders and selectRate read it, so
     * restoreArguments has to run before them.
     */
    public BIZ_TRIP_CTG_REC category;

    /**
     * True only between refresh() and the next rate-list reply; it tells onSuccess to treat that
     * reply as the division list.
     */
    public boolean isRefreshing = false;
    public ArrayList<BizTripItem> categories = new ArrayList<>();
    public ArrayList<BizTripItem> detailItems = new ArrayList<>();
    public BizTripItem selectedLocation;
    public BizTripItem selectedDetail;

    /**
     * Rate list from the first load, sorted by location code.
     */
    public ArrayList<TripCategory> ratesByCode = new ArrayList<>();
    /**
     * Rates from the last refresh; selectRate searches these.
     */
    public ArrayList<TripCategory> rateCandidates = new ArrayList<>();
    public TripCategory selectedRate;
    /**
     * Expense details from the template reply; each day group receives a clone of every one.
     */
    public ArrayList<TripConfigDetail> expenseTemplates = new ArrayList<>();
    /**
     * One group per trip day; this same list instance is returned to the adapter, so removals and
     * name changes are shared.
     */
    public ArrayList<TripConfigGroup> dailyGroups = new ArrayList<>();
    public TranClient tranClient;
    /**
     * Exchange rate date in yyyyMMdd, as set by DateSelectedObserver.
     */
    public String standardDate;
    /**
     * startDate and endDate are written by buildDailyGroups in yyyyMMdd, for submitReceipt.
     */
    public String startDate;
    public String endDate;
    /**
     * Text sum of all day amounts from calculateTotal; submitReceipt sends it.
     */
    public String totalAmount;
    public ArrayList<TradeRate> fxRates = new ArrayList<>();

    /**
     * The loading, error and result holders that onSuccess and onFailure write to are created
     * here.
     */
    public BizTripReceiptViewModel(Application application) {
        super(application);
        tranClient = new TranClient(application.getApplicationContext(), this);
        mHandleLoading = new MutableLiveData<>();
        mHandleError = new TextPair();
        mErrorLiveData = new MutableLiveData<>();
    }


    /**
     * Reads the trip category from the saved bundle under BIZTRIP_TYPE_ITEM; a null bundle or a
     * missing key leaves category unchanged.
     */
    public void restoreArguments(Bundle savedInstance){
        if(savedInstance != null){
            if(savedInstance.containsKey("BIZTRIP_TYPE_ITEM")){
                category = savedInstance.getParcelable("BIZTRIP_TYPE_ITEM");
            }
        }
    }

    // one group per day from the start date through the end date
    public ArrayList<TripConfigGroup> buildDailyGroups(Date startDate, Date endDate) {
        // The list is emptied and refilled in place, so the instance held by the adapter stays the
        // same one.
        dailyGroups.clear();

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        Calendar end = Calendar.getInstance();
        end.setTime(endDate);
        this.startDate = format.format(startDate);
        this.endDate = format.format(endDate);

        // The do-while makes at least one group, even when the end date is before the start.
        do {
            try {
                TripConfigGroup dailyGroup = new TripConfigGroup();
                dailyGroup.groupId = (format.format(cal.getTime()));
                // name starts at the base amount and is later overwritten by the adapter with the
                // day's computed amount. groupCode keeps the base for recomputation, and both read
                // selectedRate.
                dailyGroup.name = (selectedRate.baseAmt);
                dailyGroup.groupCode = (selectedRate.baseAmt);
                ArrayList<TripConfigDetail> cloneItems = new ArrayList<>();
                for (TripConfigDetail detail : expenseTemplates) {

                    cloneItems.add(detail.clone());
                }
                dailyGroup.details = (cloneItems);
                dailyGroups.add(dailyGroup);
                cal.add(Calendar.DATE, 1);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        } while ((cal.before(end)) || format.format(cal.getTime()).equals(format.format(end.getTime())));
        return dailyGroups;
    }

    /**
     * Stops the loading state and posts the message as title with the transaction code as
     * subtitle; the non-empty title makes ResultObserver ignore it.
     */
    @Override
    public void onFailure(String trCode, Object msg)   {
        mHandleLoading.setValue(false);
        mHandleError.subtitle = trCode;
        mHandleError.title = msg.toString();
        mErrorLiveData.setValue(mHandleError);
    }

    /**
     * Parses and adds each group name, then stores the sum as text. Example: "100.0" and "170.0"
     * give "270.0"; with no groups the result is "0.0".
     */
    public String calculateTotal() {
        Double total = 0.0;
        for (TripConfigGroup group : dailyGroups) {
            total += Double.parseDouble(group.name);
        }
        totalAmount = String.valueOf(total);
        return totalAmount;
    }

    public void setLocation(BizTripItem selectedLocation) {
        this.selectedLocation = selectedLocation;
    }

    public void setDetail(BizTripItem selectedDetail) {
        this.selectedDetail = selectedDetail;
    }

    /**
     * Takes the first candidate whose location and division codes and names all match the current
     * selections. Without a match, selectedRate keeps its earlier value, which a refresh sets to
     * the first candidate. Overseas trips in a currency other than KRW fetch exchange rates first,
     * because that reply triggers the template request; all others go straight to templates.
     */
    public void selectRate() {
        for (TripCategory cat : rateCandidates) {
            if (cat.locCode.equals(selectedLocation.key)
                    && cat.locName.equals(selectedLocation.value)
                    && cat.divCode.equals(selectedDetail.key)
                    && cat.divName.equals(selectedDetail.value)) {
                selectedRate = cat;
                break;
            }
        }
        if (category.overseasYn.equalsIgnoreCase("Y") && !selectedRate.currCode.equalsIgnoreCase("KRW"))
            requestFxRates();
        else
            requestTemplates();
    }

    /**
     * Division code is always sent empty, and location is empty until one is selected; the reply
     * arrives in onSuccess as BPTR_MBL_L002.
     */
    public void requestRateList() {
        try {
            TripJson json = new TripJson();
            json.put("BIZ_TRIP_CTG_CD", category.ctgCode);
            json.put("BIZ_TRIP_LOC_CD", selectedLocation != null ? selectedLocation.key : "");
            json.put("BIZ_TRIP_DIV_CD", "");
            json.put("OVRS_YN", category.overseasYn);
            tranClient.requestWithTarget("BPTR_MBL_L002", json, 1);
            mHandleLoading.setValue(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs selectedRate for its config key; the reply refills expenseTemplates.
     */
    public void requestTemplates() {
        try {
            TripDetailJson json = new TripDetailJson();
            json.put("BIZ_TRIP_CTG_CFG_KEY", selectedRate.cfgKey);
            tranClient.requestWithTarget("BPTR_MBL_L003", json, 1);
            mHandleLoading.setValue(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setStandardDate(String date) {
        standardDate = date;
    }

    /**
     * Sends the standard date and a one-row INS_REC holding the selected currency code; the reply
     * replaces fxRates and then requests the templates.
     */
    public void requestFxRates() {
        try {
            TradeRateJson json = new TradeRateJson();
            json.put("STANDARD_DATE", standardDate);
            String curr = selectedRate.currCode;
            JSONArray inRec = new JSONArray();
            inRec.put(new JSONObject().put("CURR_CD", curr));
            json.put("INS_REC", inRec);
            tranClient.requestWithTarget("BPTR_MBL_L009", json, 1);
            mHandleLoading.setValue(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a single receipt item for the whole trip from the selected rate, the category and
     * totalAmount as last set by calculateTotal.
     */
    public void submitReceipt(String memo) {
        try {
            EtcRegisterRequestJson json = new EtcRegisterRequestJson();
            json.put("STR_DT", startDate);
            json.put("END_DT", endDate);
            JSONArray jsonArray = new JSONArray();
            EtcRegisterJson item = new EtcRegisterJson();
            // A multi-day trip is dated on the end date and a single day on its own date. With no
            // groups, get(0) throws, and the catch reports it as a BPTR_MBL_C001 failure.
            item.put("TX_DT", dailyGroups.size() > 1 ? endDate : dailyGroups.get(0).groupId);
            item.put("TX_TM", "000000");
            item.put("CURR_NO", selectedRate.currNo);
            item.put("CURR_CD", selectedRate.currCode);
            if (category.overseasYn.equalsIgnoreCase("Y")
                    && !selectedRate.currCode.equalsIgnoreCase("KRW")) {
                if (fxRates.size() > 0) {
                    item.put("FX_RATE", fxRates.get(0).tradeBasicRate);
                    // The amount is truncated toward zero. Example: rate 1234.56 times total 10.5
                    // is 12962.88, sent as "12962", while OVRS_TX_AMT keeps "10.5".
                    BigDecimal amount = new BigDecimal(item.getString("FX_RATE")).multiply(new BigDecimal(totalAmount));
                    amount = amount.setScale(0, RoundingMode.DOWN);
                    item.put("TX_AMT", String.valueOf(amount));
                    item.put("OVRS_TX_AMT", totalAmount);
                } else {
                    // Without a fetched rate, the foreign total is sent unconverted as TX_AMT.
                    item.put("FX_RATE", "");
                    item.put("OVRS_TX_AMT", "");
                    item.put("TX_AMT", totalAmount);
                }
            } else {
                item.put("FX_RATE", "");
                item.put("OVRS_TX_AMT", "");
                item.put("TX_AMT", totalAmount);
            }
            item.put("BASE_AMT", selectedRate.baseAmt);
            // The merchant name joins category name, location name and division name with hyphens.
            item.put("MEST_NM", category.bizTripCtgName + "-" + selectedLocation.value + "-" + selectedDetail.value);
            item.put("RCPT_GB", "9");
            item.put("MEMO", memo);
            jsonArray.put(item);
            JSONArray insRec = new JSONArray(jsonArray.toString());
            json.put("INS_REC", insRec);
            tranClient.requestWithTarget("BPTR_MBL_C001", json, 1);
            mHandleLoading.setValue(true);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building or sending is reported under the submit transaction
            // code.
            onFailure("BPTR_MBL_C001", e);
        }
    }

    @Override
    public void onSuccess(String trCode, Object result) {
        try {
            if (trCode.equals("BPTR_MBL_L002")) {
                TripCategoryWrap wrap = GsonUtil.fromJson(result, TripCategoryWrap.class);
                // the first load collects the distinct locations, a refresh collects the divisions
                if (!isRefreshing) {
                    this.ratesByCode = wrap.categories;
                    // Sorting by location code puts equal codes next to each other, which the loop
                    // below needs to keep one item per code.
                    Collections.sort(this.ratesByCode, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            TripCategory cat1 = (TripCategory) o1;
                            TripCategory cat2 = (TripCategory) o2;
                            return cat1.locCode.compareTo(cat2.locCode);
                        }
                    });
                    // Example: codes A, A, B after sorting add items A and B; each item takes the
                    // name of the first row with its code.
                    if (ratesByCode.size() > 0) {
                        String code = ratesByCode.get(0).locCode;
                        categories.add(new BizTripItem(ratesByCode.get(0).locCode, ratesByCode.get(0).locName));
                        for (int i = 1; i < ratesByCode.size(); i++) {
                            if (!code.equals(ratesByCode.get(i).locCode)) {
                                code = ratesByCode.get(i).locCode;
                                categories.add(new BizTripItem(ratesByCode.get(i).locCode, ratesByCode.get(i).locName));
                            }
                        }
                    }
                } else {
                    // Clearing the flag first makes the next rate-list reply take the first-load
                    // path again.
                    isRefreshing = false;
                    detailItems.clear();
                    TripCategoryWrap refreshed = GsonUtil.fromJson(result, TripCategoryWrap.class);
                    rateCandidates = refreshed.categories;

                    // Each candidate becomes a division item in the same order, so detailItems
                    // positions match rateCandidates.
                    for (TripCategory rate : refreshed.categories) {
                        BizTripItem biztrip = new BizTripItem(rate.divCode, rate.divName);
                        detailItems.add(biztrip);

                    }
                    // wrap and refreshed parse the same reply; an empty list throws here, and the
                    // catch reports it through onFailure.
                    this.selectedRate = wrap.categories.get(0);
                }
            } else if (trCode.equals("BPTR_MBL_L003")) {
                expenseTemplates.clear();
                TripConfigDetailList list = GsonUtil.fromJson(result, TripConfigDetailList.class);
                expenseTemplates.addAll(list.details);
                // An empty title with the code as subtitle is the success signal ResultObserver
                // acts on.
                mHandleError.title = "";
                mHandleError.subtitle = trCode;
                mErrorLiveData.setValue(mHandleError);
            } else if (trCode.equals("BPTR_MBL_C001")) {
                mHandleError.title = "";
                mHandleError.subtitle = trCode;
                mErrorLiveData.setValue(mHandleError);
            } else if (trCode.equals("BPTR_MBL_L009")) {
                TradeRateList list = GsonUtil.fromJson(result, TradeRateList.class);
                fxRates = list.rates;
                mHandleError.title = "";
                mHandleError.subtitle = trCode;
                mErrorLiveData.setValue(mHandleError);
                // The template request follows the rate reply, keeping the rates-then-templates
                // order that selectRate starts.
                requestTemplates();
            }
            mHandleLoading.setValue(false);
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure in any branch is posted as a failure for the same transaction code.
            onFailure(trCode, e);
        }
    }

    public ArrayList<TripConfigGroup> getDailyGroups() {
        return dailyGroups;
    }

    public BizTripItem getSelectedDetail(){
        return selectedDetail;
    }

    public BizTripItem getLocation() {
        return selectedLocation;
    }

    public TripCategory getSelectedRate() {
        return selectedRate;
    }

    public ArrayList<TradeRate> getFxRates() {
        return fxRates;
    }


    public ArrayList<BizTripItem> getCategories() {
        return categories;
    }

    public ArrayList<BizTripItem> getDetailItems() {
        return detailItems;
    }

    /**
     * Removes from the list the adapter also holds; this method neither redraws the list nor
     * recomputes the total.
     */
    public void removeDailyGroup(int index){
        dailyGroups.remove(index);
    }

    public BIZ_TRIP_CTG_REC getCategory() {
        return category;
    }

    /**
     * Marks the next rate-list reply as a division refresh, then requests it for the currently
     * selected location.
     */
    public void refresh() {
        isRefreshing = true;
        requestRateList();
    }
}
