/*
 * Fetches receipt categories through TranClient and reports the outcome through the base view
 * model's loading and error LiveData. loadReceiptTypes asks for the plain category list with
 * BPTR_MBL_L001, and loadReceiptTypesByDate asks for trip costs in a date range with
 * BPTR_MBL_L011. The class is its own callback: onSuccess turns either reply into BIZ_TRIP_CTG_REC
 * entries and assigns receiptTypes before posting an empty-title pair, so observers reading
 * getReceiptTypes see the new list.
 */
package app.receipt.biztrip.typelist;

import android.app.Application;

import androidx.annotation.NonNull;

import androidx.lifecycle.MutableLiveData;

import app.approval.BizTripCost;
import app.approval.BizTripCostList;
import app.approval.BizTripJson;
import app.card.base.BaseViewModel;
import app.model.receipt.TextPair;
import app.net.service.TranClient;
import app.network.api.GsonUtil;
import trip.config.TripCategoryList;
import trip.config.TripConfigJson;

import com.telvavia.bizplay.model.receipt.biztrip.BIZ_TRIP_CTG_REC;

import java.util.ArrayList;

public class ReceiptTypeViewModel extends BaseViewModel implements TranClient.TranCallback {
    public ArrayList<BIZ_TRIP_CTG_REC> receiptTypes;
    public TranClient requester;

    @Override
    public void onSuccess(String tranCode, Object obj) {
        switch (tranCode) {
            // The category list comes straight from the response; an empty list is used if the
            // response lacks it.
            case "BPTR_MBL_L001":
                TripCategoryList categories = GsonUtil.fromJson(obj, TripCategoryList.class);
                this.receiptTypes = categories.categories != null ? categories.categories : new ArrayList<>();
                break;
            case "BPTR_MBL_L011":
                // Build receipt types from the returned trip costs
                BizTripCostList costs = GsonUtil.fromJson(obj, BizTripCostList.class);
                ArrayList<BIZ_TRIP_CTG_REC> receiptTypes = new ArrayList<>();
                // Each cost becomes one category: its code fills ctgCode, its name fills both name
                // fields, and overseasYn is left empty.
                for (BizTripCost cost : costs.costs) {
                    BIZ_TRIP_CTG_REC receiptType = new BIZ_TRIP_CTG_REC();
                    receiptType.ctgCode = cost.bizTripCostCode;
                    receiptType.ctgName = cost.bizTripCostName;
                    receiptType.bizTripCtgName = cost.bizTripCostName;
                    receiptType.overseasYn = "";
                    receiptTypes.add(receiptType);
                }
                // Assigns a new list instead of editing the old one, so anything still holding the
                // previous list keeps the old entries.
                this.receiptTypes = receiptTypes;
                break;
        }
        // Reached for every tranCode, including unknown ones that leave receiptTypes unchanged;
        // the same TextPair is changed and posted again, with the code as subtitle and an empty
        // title marking success.
        mHandleError.subtitle = tranCode;
        mHandleError.title = "";
        mErrorLiveData.setValue(mHandleError);
        mHandleLoading.setValue(false);
    }

    @Override
    public void onFailure(String tranCode, Object obj) {
        mHandleLoading.setValue(false);
        // A non-empty message here makes ReceiptTypeListObserver close the activity; loading is
        // cleared first.
        mHandleError.title = obj.toString();
        mHandleError.subtitle = tranCode;
        mErrorLiveData.setValue(mHandleError);
    }

    public void loadReceiptTypesByDate(String startDate, String endDate) {
        try {
            mHandleLoading.setValue(true);
            BizTripJson costs = new BizTripJson();
            costs.put("ST_DATE", startDate);
            costs.put("EN_DATE", endDate);
            // ST_DATE and EN_DATE are sent as given; an exception while building or sending is
            // only printed, and loading stays true because it was set first.
            this.requester.requestWithTarget("BPTR_MBL_L011", costs, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ReceiptTypeViewModel(@NonNull Application application) {
        super(application);
        this.requester = new TranClient(application, this);
        this.receiptTypes = new ArrayList<>();
        mHandleLoading = new MutableLiveData<>();
        mHandleError = new TextPair();
        mErrorLiveData = new MutableLiveData<>();
    }

    public ArrayList<BIZ_TRIP_CTG_REC> getReceiptTypes() {
        return receiptTypes;
    }

    public void loadReceiptTypes() {
        try {
            TripConfigJson json = new TripConfigJson();
            this.requester.requestWithTarget("BPTR_MBL_L001", json, 1);
            // Here loading is turned on only after the request call, so an exception from
            // requestWithTarget leaves it unchanged.
            mHandleLoading.setValue(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
