/*
 * Sends the card registration transaction built from a CardInfo and reports the outcome through
 * the loading and error LiveData created in the constructor. requestRegistration raises the
 * loading flag and hands the request to TranClient, which answers through onSuccess or onFailure
 * on this object. Both callbacks lower the flag and post mHandleError with the transaction code as
 * subtitle. An empty title marks success, and the failure payload's text marks failure.
 */
package app.card.create;

import android.app.Application;

import app.card.CardInfo;
import app.card.CardRegJson;
import app.card.base.BaseViewModel;
import app.model.receipt.TextPair;
import app.net.service.TranClient;
import androidx.lifecycle.MutableLiveData;

import org.json.JSONException;
import org.json.JSONObject;

public class CardRegisterViewModel extends BaseViewModel implements TranClient.TranCallback {
    public TranClient request;

    public CardRegisterViewModel(Application application) {
        super(application);
        // The client reports back to this view model, so responses arrive in the two callbacks
        // below.
        this.request = new TranClient(getApplication(), this);
        mHandleLoading = new MutableLiveData<>();
        mHandleError = new TextPair();
        mErrorLiveData = new MutableLiveData<>();
    }

    @Override
    public void onSuccess(String transaction, Object jsonObject) {
        mHandleLoading.setValue(false);
        // The same TextPair is overwritten and posted again for every result, so observers receive
        // one shared object each time.
        mHandleError.subtitle = transaction;
        mHandleError.title = "";
        mErrorLiveData.setValue(mHandleError);
    }

    @Override
    public void onFailure(String transaction, Object jsonObject) {
        mHandleLoading.setValue(false);
        mHandleError.subtitle = transaction;
        mHandleError.title = jsonObject.toString();
        mErrorLiveData.setValue(mHandleError);
    }

    public void requestRegistration(CardInfo cardInfo) {
        try {
            // Loading is raised before the JSON is built, and only a callback lowers it again.
            mHandleLoading.setValue(true);
            JSONObject object = new CardRegJson();
            object.put("TX_GB", cardInfo.extra1);
            object.put("CARD_NO", cardInfo.cardNo);
            object.put("START_DT", cardInfo.extra2);
            object.put("START_TM", cardInfo.extra3);
            object.put("END_DT", cardInfo.extra4);
            object.put("END_TM", cardInfo.extra5);
            object.put("SEQ_NO", cardInfo.seqNo);
            request.requestWithSession("BPCD_MBL_C001", object, true);
        } catch (JSONException mException) {
            mException.printStackTrace();
        }
    }
}
