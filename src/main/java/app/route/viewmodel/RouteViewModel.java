/*
 * Fetches fuel cost records and publishes them through routeLiveData, with mHandleLoading showing
 * progress. requestRoute sets loading to true and sends a newly constructed EtcJsonE under
 * transaction code "BPTR_MBL_L007", and the TranClient reports back to this object. For that code,
 * onSuccess parses the result into a FuelCostRecordList, sets it on routeLiveData and sets loading
 * to false. Other codes and failures are ignored.
 */
package app.route.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.card.base.BaseViewModel;
import app.net.service.TranClient;
import app.network.api.GsonUtil;
import app.receipt.etc.EtcJsonE;
import app.receipt.etc.FuelCostRecordList;

import org.json.JSONException;

public class RouteViewModel extends BaseViewModel implements TranClient.TranCallback {
    public TranClient requestManager;

    public MutableLiveData<FuelCostRecordList> routeLiveData;

    public RouteViewModel(Application application) {
        super(application);
        requestManager = new TranClient(application, this);
        mHandleLoading = new MutableLiveData<>();
        routeLiveData = new MutableLiveData<>();
    }

    @Override
    public void onSuccess(final String tcode, Object result) {

        switch (tcode) {
            case "BPTR_MBL_L007":
                FuelCostRecordList list = GsonUtil.fromJson(result, FuelCostRecordList.class);
                routeLiveData.setValue(list);
                mHandleLoading.setValue(false);
                break;
        }
    }

    @Override
    public void onFailure(String tcode, Object result) {
    }

    public void requestRoute() {
        mHandleLoading.setValue(true);
        EtcJsonE data = new EtcJsonE();

        try {
            requestManager.requestWithTarget("BPTR_MBL_L007", data, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
