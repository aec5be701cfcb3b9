/*
 * Fetches the next page of card approvals with the search action BPCD_MBL_L002, sending the five
 * cursor values from the previous response. A successful reply is parsed and posted to
 * resultLiveData, and the loading flag is raised on request and lowered on every callback. A
 * failure only lowers the loading flag, so observers of resultLiveData get no update.
 */
package receipt.multiselect;

import android.app.Application;

import app.card.base.BaseViewModel;
import app.network.api.GsonUtil;
import app.net.service.TranClient;
import app.receipt.card.CardInquiryResponse;
import app.receipt.card.CardJsonB;
import androidx.lifecycle.MutableLiveData;

import org.json.JSONObject;

public class NextApprovalViewModel extends BaseViewModel implements TranClient.TranCallback {

    public MutableLiveData<CardInquiryResponse> resultLiveData;
    public TranClient requester;
    public NextApprovalViewModel(Application application) {
        super(application);
        mHandleLoading = new MutableLiveData<>();
        resultLiveData = new MutableLiveData<>();
        // The client gets this view model as its callback, so responses arrive in onSuccess and
        // onFailure.
        requester = new TranClient(application,this);
    }

    public void requestNextCard(String cardNo,String nextApvDt,String nextApvSeq,String nextApvNo,String nextApvTm)
    {
        try {
            // Loading is raised before building the JSON. If an exception is caught here, no
            // callback follows to lower it.
            mHandleLoading.setValue(true);
            JSONObject json = new CardJsonB();
            json.put("INQ_CD","8");
            json.put("INQ_NEXT_CARD_NO",cardNo);
            json.put("INQ_NEXT_APV_DT",nextApvDt);
            json.put("INQ_NEXT_APV_NO",nextApvNo);
            json.put("INQ_NEXT_APV_SEQ",nextApvSeq);
            json.put("INQ_NEXT_APV_TM",nextApvTm);
            requester.requestWithSession("BPCD_MBL_L002",json,true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String actionID, Object result) {
        try
        {
            switch (actionID)
            {
                case "BPCD_MBL_L002":
                    CardInquiryResponse response = GsonUtil.fromJson(result, CardInquiryResponse.class);
                    resultLiveData.setValue(response);
                    break;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        mHandleLoading.setValue(false);
    }

    @Override
    public void onFailure(String actionID, Object result) {
        // Nothing is posted on failure, so the observer keeps the last page and the stored cursor
        // is unchanged.
        mHandleLoading.setValue(false);
    }

    public MutableLiveData<CardInquiryResponse> getResultLiveData() {
        return resultLiveData;
    }
}
