/*
 * Drives the card screen's server calls. Each request method builds a JSON body, raises the shared
 * loading flag, and sends the body through a TranClient. The client calls back onSuccess or
 * onFailure with the transaction code. onSuccess maps that code to a result kind, parses the
 * payload into the matching model, and publishes it on its LiveData. BPCD_MBL_R001 requests use
 * cardList and index as a queue: each response or failure advances index and sends the next entry
 * until the list runs out. seqNo is kept between requestTransactionDetail and its response so
 * messageLiveData can echo it.
 */
package app.card.mycard.ui;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.card.CardBalanceJson;
import app.card.CardHolder;
import app.card.CardInfoList;
import app.card.CardLimit;
import app.card.CardLimitJson;
import app.card.CardRegJson;
import app.card.CardRegisterResult;
import app.card.CardSearchJson;
import app.card.base.BaseViewModel;
import app.net.service.TranClient;
import app.network.api.GsonUtil;
import auth.result.AuthCertJson;
import auth.result.RegStatus;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import org.json.JSONException;

public class MyCardViewModel extends BaseViewModel implements TranClient.TranCallback {

    /**
     * Receives parsed BPCD_MBL_R016 responses.
     */
    public final MutableLiveData<CardRegisterResult> cardResultLiveData = new MutableLiveData<>();
    /**
     * Receives parsed BPCD_MBL_P011 responses to requestCardPoints.
     */
    public final MutableLiveData<RegStatus> pointLiveData = new MutableLiveData<>();
    /**
     * Gets one CardLimit per successful BPCD_MBL_R001 response, tagged with the card number of the
     * request it answers.
     */
    public MutableLiveData<CardLimit> cardNumberLiveData;
    public MutableLiveData<Boolean> loadingLiveData;
    public MutableLiveData<String> messageLiveData;
    public MutableLiveData<CardInfoList> cardListLiveData;
    public MutableLiveData<CardHolder> deleteResultLiveData;

    /**
     * Last parsed card list, kept after it is published.
     */
    public CardInfoList cardListResponse;

    public TranClient requester;
    /**
     * Index in cardList of the BPCD_MBL_R001 request in flight; onSuccess and onFailure both
     * advance it.
     */
    public int index = 0;
    /**
     * Set by requestTransactionDetail and posted to messageLiveData when BPCD_MBL_C001 succeeds.
     */
    public String seqNo = "";

    public ArrayList<CardBalanceJson> cardList;

    public MyCardViewModel(@NonNull Application application) {
        super(application);

        // The inherited loading flag is created here; the request and response paths below set it.
        mHandleLoading = new MutableLiveData<>();
        cardNumberLiveData = new MutableLiveData<>();
        loadingLiveData = new MutableLiveData<>();
        messageLiveData = new MutableLiveData<>();
        cardListLiveData = new MutableLiveData<>();
        deleteResultLiveData = new MutableLiveData<>();

        // The view model is its own callback, so every response is routed through onSuccess or
        // onFailure below.
        requester = new TranClient(application, this);
        cardList = new ArrayList<>();

    }

    /**
     * 카드사 코드, 전화번호, 사용자 CI로 BPCD_MBL_P011 조회를 요청한다.
     * @param cardCorpCode 카드사 코드
     * @param telNo 전화번호
     * @param userCi 사용자 CI
     */
    public void requestCardPoints(String cardCorpCode, String telNo, String userCi) {
        try {
            mHandleLoading.setValue(true);
            AuthCertJson json = new AuthCertJson();
            // nullToEmpty turns null or empty arguments into "", so all four fields are present in
            // the body.
            json.put("CARD_CORP_CD", nullToEmpty(cardCorpCode));
            json.put("TEL_NO", nullToEmpty(telNo));
            json.put("TX_GB", "2");
            json.put("USER_CI", nullToEmpty(userCi));
            requester.requestWithSession("BPCD_MBL_P011", json, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * TextUtils.isEmpty is true for null and for "", so null becomes "" and any other string
     * passes through unchanged.
     */
    public final String nullToEmpty(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public void registerCard(String cardGb, String cardCorp, String cardNumber) {
        // The queue is cleared and refilled with one entry, so the first response or failure moves
        // index to 1 and lowers the loading flag.
        cardList.clear();
        index = 0;
        try {
            mHandleLoading.setValue(true);

            CardBalanceJson json = new CardBalanceJson();
            json.put("CARD_GB", cardGb);
            json.put("CARD_CORP_CD", cardCorp);
            json.put("CARD_NO", cardNumber);

            cardList.add(json);

            requester.requestWithSession("BPCD_MBL_R001", cardList.get(0), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MutableLiveData<CardInfoList> getCardListLiveData() {
        return cardListLiveData;
    }

    public MutableLiveData<CardLimit> getCardNumberLiveData() {
        return cardNumberLiveData;
    }

    public MutableLiveData<CardHolder> getDeleteResultLiveData() {
        return deleteResultLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public MutableLiveData<RegStatus> getPointLiveData() {
        return pointLiveData;
    }

    /**
     * Dispatch runs in two steps: the transaction code maps to a number from 0 to 5, then that
     * number picks the parser and LiveData. An unknown code stays at -1 and changes nothing, not
     * even the loading flag.
     */
    @Override
    public void onSuccess(String code, Object data) {
        try {

            int result = -1;

            switch ( code){
                case "BPCD_MBL_L020":
                    result = 0;
                    break;
                case "BPCD_MBL_R001":
                    result = 1;
                    break;
                case "BPCD_MBL_C001":
                    result = 2;
                    break;
                case "BPCD_MBL_D005":
                    result = 3;
                    break;
                case "BPCD_MBL_R016":
                    result = 4;
                    break;
                case "BPCD_MBL_P011":
                    result = 5;
                    break;

            }

            switch (result) {
                case 0:
                    mHandleLoading.setValue(false);
                    // Kept in cardListResponse as well as published.
                    cardListResponse = GsonUtil.fromJson(data, CardInfoList.class);
                    cardListLiveData.setValue(cardListResponse);
                    break;
                case 1:
                    CardLimit cardLimit = GsonUtil.fromJson(data, CardLimit.class);
                    // The card number is copied from the queued request at the current index,
                    // before index moves on, so observers know which card this result belongs to.
                    cardLimit.extra = cardList.get(index).getString("CARD_NO");
                    getCardNumberLiveData().setValue(cardLimit);
                    index++;
                    // Example: with two queued cards, the first response makes index 1 and sends
                    // cardList[1]; the second makes index 2 and lowers the loading flag.
                    if( index < cardList.size() ) {
                        requester.requestWithSession("BPCD_MBL_R001", cardList.get(index), true);
                    } else {
                        mHandleLoading.setValue(false);
                    }
                    break;
                case 2:
                    // postValue, unlike the setValue calls, may be called from any thread and
                    // delivers the value later on the main thread.
                    messageLiveData.postValue(seqNo);
                    mHandleLoading.setValue(false);
                    break;
                case 3:
                    mHandleLoading.setValue(false);
                    deleteResultLiveData.setValue(GsonUtil.fromJson(data, CardHolder.class));
                    break;

                case 4:
                    mHandleLoading.setValue(false);
                    cardResultLiveData.setValue(GsonUtil.fromJson(data, CardRegisterResult.class));
                    break;
                case 5:
                    mHandleLoading.setValue(false);
                    pointLiveData.setValue(GsonUtil.fromJson(data, RegStatus.class));
                    break;
            }
        } catch (Exception e) {
            // A parse or lookup error is printed and the loading flag lowered; in the R001 case no
            // further queued request is sent.
            e.printStackTrace();
            mHandleLoading.setValue(false);
        }
    }

    @Override
    public void onFailure(String tranCode, Object data) {
        try {
            // A failed BPCD_MBL_R001 still advances the queue, so one failing card does not stop
            // the rest; any other failing code only lowers the loading flag.
            if (tranCode.equals("BPCD_MBL_R001")) {
                index++;
                if(index < cardList.size()) {
                    requester.requestWithSession("BPCD_MBL_R001", cardList.get(index), true);
                }else {
                    mHandleLoading.setValue(false);
                }
            } else {
                mHandleLoading.setValue(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * cardGb is sent as CARD_CORP_CD; the reply reaches onSuccess as BPCD_MBL_D005 and is
     * published as a CardHolder on deleteResultLiveData.
     */
    public void deleteCard(String cardGb, String cardNumber) {
        try {

            mHandleLoading.setValue(true);

            CardSearchJson json = new CardSearchJson();
            json.put("CARD_CORP_CD", cardGb);
            json.put("CARD_NO", cardNumber);

            requester.requestWithSession("BPCD_MBL_D005", json, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply reaches onSuccess as BPCD_MBL_L020 and is parsed into cardListResponse and
     * cardListLiveData.
     */
    public void requestCardList() {
        try {
            mHandleLoading.setValue(true);

            CardLimitJson json = new CardLimitJson();
            json.put("INQ_DT", c.e.b.u.e_2.c());
            requester.requestWithSession("BPCD_MBL_L020", json, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestTransactionDetail(String seqNo) {
        try {
            // Stored before sending so the BPCD_MBL_C001 success can post it; a second call before
            // the first is answered overwrites it.
            this.seqNo = seqNo;
            mHandleLoading.setValue(true);

            CardRegJson json = new CardRegJson();
            // Only TX_GB and SEQ_NO carry values; the five other fields go out as empty strings.
            json.put("TX_GB", "2");
            json.put("CARD_NO", "");
            json.put("START_DT", "");
            json.put("START_TM", "");
            json.put("END_DT", "");
            json.put("END_TM", "");
            json.put("SEQ_NO", seqNo);

            requester.requestWithSession("BPCD_MBL_C001", json, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MutableLiveData<String> getMessageLiveData() {
        return messageLiveData;
    }
}
