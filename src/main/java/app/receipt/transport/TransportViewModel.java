/*
 * Backs the transport receipt screen: it sends TranClient requests and turns each reply into
 * LiveData that the activity observes. onSuccess sends each known result code to its own list or
 * to submitResult, and mHandleLoading carries a single loading flag for every request.
 * selectedCode and selectedName are plain holders that the activity sets and observes; the
 * observers above use selectedCode for the remaining amount.
 */
package app.receipt.transport;

import android.app.Application;

import app.card.base.BaseViewModel;
import app.net.service.TranClient;
import app.receipt.card.BizTripTransCost;
import app.receipt.card.ProductItem;
import app.receipt.card.ProductList;
import app.receipt.card.ProductListRequest;
import app.receipt.card.RouteBookmark;
import app.receipt.card.RouteBookmarkList;
import app.receipt.card.RouteBookmarkRequest;
import app.receipt.card.TransCostList;
import app.receipt.card.TransCostRequest;
import app.receipt.etc.EtcRegisterJson;
import app.receipt.etc.EtcRegisterRecord;
import app.receipt.etc.EtcRegisterRequest;
import app.receipt.etc.FuelCostRecord;
import app.receipt.etc.FuelCostRecordList;
import app.receipt.etc.FuelCostRequest;
import androidx.lifecycle.MutableLiveData;
import app.network.api.GsonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class TransportViewModel extends BaseViewModel implements TranClient.TranCallback {

    public TranClient transportService;
    /**
     * Filled by the BPTR_MBL_L005 reply.
     */
    public MutableLiveData<ArrayList<RouteBookmark>> routeList;
    /**
     * Filled by the BPTR_MBL_L006 reply.
     */
    public MutableLiveData<ArrayList<BizTripTransCost>> typeList;
    /**
     * Filled by the BPTR_MBL_L007 reply, which is requested only when loadItems is called.
     */
    public MutableLiveData<ArrayList<FuelCostRecord>> itemList;
    /**
     * Filled by the BPTR_MBL_L010 reply for the date given to loadHistory.
     */
    public MutableLiveData<ArrayList<ProductItem>> historyList;
    public MutableLiveData<String> selectedCode;
    /**
     * Set to null when the BPTR_MBL_C001 submission fails, so observers must handle null.
     */
    public MutableLiveData<EtcRegisterRecord> submitResult;
    public MutableLiveData<String> selectedName;

    public MutableLiveData<EtcRegisterRecord> getSubmitResult() { return submitResult; }
    public MutableLiveData<String> getSelectedName() { return selectedName; }
    public MutableLiveData<ArrayList<RouteBookmark>> getRouteList() { return routeList; }
    public MutableLiveData<ArrayList<BizTripTransCost>> getTypeList() { return typeList; }
    public MutableLiveData<ArrayList<FuelCostRecord>> getItemList() { return itemList; }
    public MutableLiveData<ArrayList<ProductItem>> getHistoryList() { return historyList; }
    public MutableLiveData<String> getSelectedCode() { return selectedCode; }

    public TransportViewModel(Application application) {
        super(application);
        transportService = new TranClient(application, this);
        routeList = new MutableLiveData<>();
        // Created before loadRoutes and loadTypes below, since both write to it at once.
        mHandleLoading = new MutableLiveData<>();
        itemList = new MutableLiveData<>();
        typeList = new MutableLiveData<>();
        submitResult = new MutableLiveData<>();
        historyList = new MutableLiveData<>();
        selectedCode = new MutableLiveData<>();
        selectedName = new MutableLiveData<>();

        // Starts at "0" so that observers receive an amount before any input.
        selectedCode.setValue("0");
        // Route and type lists are requested as soon as the view model exists; the two requests
        // share one loading flag.
        loadRoutes();
        loadTypes();
    }

    @Override
    public void onSuccess(String resultCode, Object data) {
        // Each case parses the reply with GsonUtil into its list type and posts only its records.
        switch (resultCode) {
            case "BPTR_MBL_L005": {
                RouteBookmarkList routes = GsonUtil.fromJson(data, RouteBookmarkList.class);
                routeList.setValue(routes.records);
            } break;
            case "BPTR_MBL_L007": {
                FuelCostRecordList items = GsonUtil.fromJson(data, FuelCostRecordList.class);
                itemList.setValue(items.records);
            } break;
            case "BPTR_MBL_L006": {
                TransCostList percent = GsonUtil.fromJson(data, TransCostList.class);
                typeList.setValue(percent.records);
            } break;
            case "BPTR_MBL_L010": {
                ProductList productList = GsonUtil.fromJson(data, ProductList.class);
                historyList.setValue(productList.records);
            } break;
            case "BPTR_MBL_C001": {
                EtcRegisterRecord registerResult = GsonUtil.fromJson(data, EtcRegisterRecord.class);
                submitResult.setValue(registerResult);
            } break;
            // An unknown code returns before the loading flag is cleared.
            default: return;
        }
        // Clears the single flag on the first reply, even if another started request is still
        // pending.
        mHandleLoading.setValue(false);
    }

    public void setSelectedCode(String code) {
        selectedCode.setValue(code);
    }

    public void setSelectedName(String name) {
        selectedName.setValue(name);
    }

    @Override
    public void onFailure(String resultCode, Object data) {
        // Only a failed submission clears the loading flag; a failed list request leaves it set.
        switch (resultCode) {
            case "BPTR_MBL_C001":
                submitResult.setValue(null);
                mHandleLoading.setValue(false);
                break;
            default:
                break;
        }
    }

    public void loadRoutes() {
        mHandleLoading.setValue(true);
        try {
            transportService.requestWithTarget("BPTR_MBL_L005", new RouteBookmarkRequest(), 1);
        } catch (JSONException je) { je.printStackTrace(); }
    }

    public void loadTypes() {
        mHandleLoading.setValue(true);
        TransCostRequest req = new TransCostRequest();
        try {
            transportService.requestWithTarget("BPTR_MBL_L006", req, 1);
        } catch (JSONException je) { je.printStackTrace(); }
    }

    public void loadItems() {
        mHandleLoading.setValue(true);
        FuelCostRequest req = new FuelCostRequest();
        try {
            transportService.requestWithTarget("BPTR_MBL_L007", req, 1);
        } catch (JSONException je) { je.printStackTrace(); }
    }

    /**
     * Sends one receipt record dated at time "000000" in KRW, currency number 410 under ISO 4217.
     * FX_RATE is always sent empty, and the fxRate argument fills OVRS_TX_AMT.
     */
    public void submitReceipt(String title, String mapId, String mapInfo, String amount, String fxRate, String date, String memo, String category) {
        try {
            EtcRegisterRequest request = new EtcRegisterRequest();
            request.put("STR_DT", date);
            request.put("END_DT", "");
            JSONArray records = new JSONArray();
            EtcRegisterJson record = new EtcRegisterJson();
            record.put("TX_DT", date);
            record.put("TX_TM", "000000");
            record.put("CURR_NO", "410");
            record.put("CURR_CD", "KRW");
            record.put("TX_AMT", amount);
            record.put("FX_RATE", "");
            record.put("OVRS_TX_AMT", fxRate);
            record.put("MEST_NM", title);
            record.put("MAP_ID", mapId);
            record.put("MAP_INF", mapInfo);
            record.put("MEMO", memo);
            record.put("RCPT_GB", category);
            records.put(record);
            // The records are turned into JSON text and parsed again, so INS_REC holds a plain
            // JSONArray built from that text.
            String cleaned = records.toString();
            JSONArray insRec = new JSONArray(cleaned);
            request.put("INS_REC", insRec);
            transportService.requestWithTarget("BPTR_MBL_C001", request, 1);
            // Set after the request call, unlike the load methods; if the request throws, the
            // catch below leaves the flag unchanged.
            mHandleLoading.setValue(true);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public void loadHistory(Date date) {
        mHandleLoading.setValue(true);
        ProductListRequest req = new ProductListRequest();
        try {
            // TRADE_DT is sent as eight digits: year, then month, then day.
            SimpleDateFormat parser = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            String formatted = parser.format(date);
            req.put("TRADE_DT", formatted);
            transportService.requestWithTarget("BPTR_MBL_L010", req, 1);
        } catch (JSONException ex) { ex.printStackTrace(); }
    }
}
