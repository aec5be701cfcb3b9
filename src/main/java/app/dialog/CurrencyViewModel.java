/*
 * Requests the exchange rate for one currency code through TranClient and publishes the reply as
 * LiveData. requestRate stores the code and sends transaction "BPCD_MBL_R008". TranClient then
 * calls onSuccess or onFailure, and each of them clears mHandleLoading. On success the reply is
 * parsed into a CurrencyList and wrapped in a CurrencyItem with the stored code as its label and
 * note "OK". requestCancel instead publishes an item with an empty label, null detail and note
 * "NO".
 */
package app.dialog;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import app.card.base.BaseViewModel;
import app.currency.CurrencyItem;
import app.model.currency.CurrencyList;
import app.model.currency.CurrencyQuery;
import app.net.service.TranClient;
import app.network.api.GsonUtil;

import org.json.JSONObject;

public class CurrencyViewModel extends BaseViewModel implements TranClient.TranCallback {

    public TranClient service;
    public MutableLiveData<CurrencyItem> resultLiveData;
    public MutableLiveData<Boolean> successLiveData;
    public MutableLiveData<Boolean> loadingLiveData;

    public String currencyCode = "";
    public Context context;

    public CurrencyViewModel(Application application) {
        super(application);

        this.context = application;
        service = new TranClient(context, this);

        resultLiveData = new MutableLiveData<>();
        new MutableLiveData<>();
        mHandleLoading = new MutableLiveData<>();
        loadingLiveData = new MutableLiveData<>();
        successLiveData = new MutableLiveData<>();
    }

    @Override
    public void onFailure(String trxCode, Object response) {
        mHandleLoading.setValue(false);
        // Observers of getLoading receive true here and also when parsing in onSuccess throws.
        loadingLiveData.setValue(true);
    }

    @Override
    public void onSuccess(String trxCode, Object response) {
        mHandleLoading.setValue(false);
        try {
            // Only "BPCD_MBL_R008" is handled; for any other code the call only clears
            // mHandleLoading.
            switch (trxCode) {
                case "BPCD_MBL_R008":
                    // This is set before parsing, so success is already true even if
                    // GsonUtil.fromJson then throws.
                    successLiveData.setValue(true);

                    CurrencyList detail = GsonUtil.fromJson(response, CurrencyList.class);
                    CurrencyItem resultItem = new CurrencyItem();
                    // The label comes from the field that the latest requestRate stored. If
                    // requests for "USD" and then "EUR" overlap, the first reply is still labelled
                    // "EUR".
                    resultItem.label = currencyCode;
                    resultItem.detail = detail;
                    resultItem.note = "OK";

                    resultLiveData.setValue(resultItem);
            }
        } catch (Exception e) {
            loadingLiveData.setValue(true);
            e.printStackTrace();
        }
    }

    public LiveData<CurrencyItem> getResult() {
        return resultLiveData;
    }

    public LiveData<Boolean> getSuccess() {
        return successLiveData;
    }

    public LiveData<Boolean> getLoading() {
        return loadingLiveData;
    }

    public void requestRate(String currencyCode) {
        try {
            mHandleLoading.setValue(true);

            JSONObject requestData = new CurrencyQuery();
            requestData.put("INQ_GB", "1");
            requestData.put("CURR_CD", currencyCode);
            // The code is stored before sending so that onSuccess can label the reply with it.
            this.currencyCode = currencyCode;

            // 통신
            service.requestWithSession("BPCD_MBL_R008", requestData, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestCancel() {
        // Cancelling also reports success, so observers tell a cancel from a result only by the
        // note "NO" and the null detail.
        successLiveData.setValue(true);
        CurrencyItem resultItem = new CurrencyItem();
        resultItem.label = "";
        resultItem.detail = null;
        resultItem.note = "NO";

        resultLiveData.setValue(resultItem);
    }
}
