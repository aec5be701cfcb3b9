/*
 * Holds the card being edited as three LiveData values and saves them with the BPCD_MBL_U005
 * request. saveCard turns loading on and sends the current values. The reply ends loading, always
 * publishes mHandleError and, for U005, sets saveSuccess. EditCardFlagObserver turns a true
 * saveSuccess into status "0".
 */
package app.ui.card.editcard;

import android.app.Application;

import app.card.CardDetailJson;
import app.card.base.BaseViewModel;
import app.model.receipt.TextPair;
import app.net.service.TranClient;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONException;

public class EditCardViewModel extends BaseViewModel implements TranClient.TranCallback {

    public final TranClient requestHelper;
    public MutableLiveData<String> cardNickname = new MutableLiveData<>();
    public MutableLiveData<String> cardCorpCode = new MutableLiveData<>();
    public MutableLiveData<String> cardNumber = new MutableLiveData<>();
    public MutableLiveData<Boolean> saveSuccess;

    public EditCardViewModel(Application application) {
        super(application);
        requestHelper = new TranClient(getApplication(), this);
        mHandleLoading = new MutableLiveData<>();
        mHandleError = new TextPair();
        mErrorLiveData = new MutableLiveData<>();
        saveSuccess = new MutableLiveData<>();
    }

    @Override
    public void onSuccess(String tranCd, Object data) {
        // Every reply, successes included, is published through mErrorLiveData with the
        // transaction code as the subtitle. Success leaves the title empty, while onFailure fills
        // it with the error text.
        mHandleLoading.setValue(false);
        mHandleError.subtitle = tranCd;
        mHandleError.title = "";
        mErrorLiveData.setValue(mHandleError);

        if("BPCD_MBL_U005".equals(tranCd)) {
            saveSuccess.setValue(true);
        }
    }

    @Override
    public void onFailure(String tranCd, Object error) {
        mHandleLoading.setValue(false);
        mHandleError.subtitle = tranCd;
        mHandleError.title = error.toString();
        mErrorLiveData.setValue(mHandleError);

        // Only U005 touches saveSuccess, so replies to any other transaction leave the flag
        // unchanged.
        if("BPCD_MBL_U005".equals(tranCd)) {
            saveSuccess.setValue(false);
        }
    }

    public void saveCard() {
        CardDetailJson registerRequest = new CardDetailJson();
        try {
            mHandleLoading.setValue(true);
            registerRequest.put("CARD_NO", cardNumber.getValue());
            registerRequest.put("CARD_CORP_CD", cardCorpCode.getValue());
            registerRequest.put("CARD_BYNM", cardNickname.getValue());
            requestHelper.requestWithSession("BPCD_MBL_U005", registerRequest, true);
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

}
