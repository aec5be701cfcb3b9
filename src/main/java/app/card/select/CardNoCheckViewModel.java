/*
 * Holds the choices made on the card-selection screens and runs the card lookup transaction. The
 * four select methods post fixed tags to cardNoLiveData, and the selection observers switch on
 * those tags to pick the next screen. requestCardCheck sends BPCD_MBL_L023; its success callback
 * parses the response and posts the card records to cardListLiveData. Both callbacks lower the
 * loading flag and post the shared mHandleError, whose title is empty on success and holds the
 * payload text on failure.
 */
package app.card.select;

import android.app.Application;

import app.card.CardCorpInfo;
import app.card.CardImageJson;
import app.card.CardInfoListResponse;
import app.card.base.BaseViewModel;
import app.model.receipt.TextPair;
import app.net.service.TranClient;
import app.network.api.GsonUtil;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import org.json.JSONException;

public class CardNoCheckViewModel extends BaseViewModel implements TranClient.TranCallback {
    /**
     * One LiveData carries both card-number kinds and card types; the shown observers return
     * without navigating on tags they do not handle.
     */
    public MutableLiveData<String> cardNoLiveData = new MutableLiveData<>();
    public MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    /**
     * Replaced as a whole with the parsed records after each successful lookup.
     */
    public MutableLiveData<ArrayList<CardCorpInfo>> cardListLiveData = new MutableLiveData<>();
    public final TranClient request ;

    public CardNoCheckViewModel(Application application) {
        super(application);
        request = new TranClient(getApplication(), this);
        mHandleLoading = new MutableLiveData<>();
        mHandleError = new TextPair();
        mErrorLiveData = new MutableLiveData<>();
    }

    public void selectUnknownCardNumber() {
        // These strings must match the case labels in the observers exactly, or nothing navigates.
        cardNoLiveData.setValue("UNKNOWN_CARD_NUMBER");
    }

    public void selectKnownCardNumber() {
        cardNoLiveData.setValue("KNOWN_CARD_NUMBER");
    }

    public void selectPersonalCard() {
        cardNoLiveData.setValue("PERSONAL_CARD");
    }

    public void selectCorporationCard() {
        cardNoLiveData.setValue("CORPORATION_CARD");
    }

    @Override
    public void onSuccess(String transaction, Object jsonObject) {
        mHandleLoading.setValue(false);
        mHandleError.subtitle = transaction;
        mHandleError.title = "";
        mErrorLiveData.setValue(mHandleError);
        // Only the lookup transaction has a payload to unpack; other successful codes only update
        // the error LiveData.
        if ("BPCD_MBL_L023".equals(transaction)) {
            //카드 조회 결과
            CardInfoListResponse response = GsonUtil.fromJson(jsonObject, CardInfoListResponse.class);

            cardListLiveData.setValue(response.records);
        }
    }

    @Override
    public void onFailure(String transaction, Object jsonObject) {
        mHandleLoading.setValue(false);
        mHandleError.subtitle = transaction;
        mHandleError.title = jsonObject.toString();
        mErrorLiveData.setValue(mHandleError);
    }

    public void requestCardCheck() {
        CardImageJson object = new CardImageJson();
        // Loading is raised before the call so that it covers the round trip, and either callback
        // lowers it.
        mHandleLoading.setValue(true);
        try {
            request.requestWithSession("BPCD_MBL_L023", object, true);
        } catch (JSONException e) {
            // On JSONException the trace is printed and no request goes out.
            e.printStackTrace();
        }
    }
}
