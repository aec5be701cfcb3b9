/*
 * Drives personal card registration: it logs in to the card company through a scraper, reports the
 * outcome to the server and exposes loading and error state. setCardInfo must be called before
 * startRegistration, which reads the card's corp code and number. The scraper answers through
 * onResult, which sends the scraped card list as BPCD_MBL_C009 on success and otherwise reports
 * the error as BPCD_MBL_P008. Server replies arrive in onSuccess or onFailure. registeredCard
 * carries the login details for CardRegistrationResultObserver and is cleared when P008 succeeds
 * or any request fails.
 */
package app.card.registration.personal.listener;

import android.app.Application;

import app.card.CardDeleteJson;
import app.card.CardStatusJson;
import app.card.base.BaseViewModel;
import app.card.data.CardInfo;
import app.form.state.CardData;
import app.model.receipt.TextPair;
import app.net.service.TranClient;
import app.fennolio.FennoLioInfo;
import app.scrape.sas.CardInfoScraper;
import app.scrape.sas.SasScraper;

import androidx.lifecycle.MutableLiveData;

import app.util.KeyboardUtil;

import com.telvavia.bizplay.db.FennoLioInfoDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardRegistrationViewModel extends BaseViewModel implements TranClient.TranCallback, CardInfoScraper.Callback {

    /**
     * registrationTask, registrationRequest and registeredCard are set together by
     * startRegistration and cleared together when a registration is dropped.
     */
    public CardInfoScraper registrationTask;
    public CardInfo registrationRequest;
    public CardData cardInfo;
    public TranClient requestHelper;
    public FennoLioInfo registeredCard;

    public CardRegistrationViewModel(Application application) {
        super(application);
        mHandleLoading = new MutableLiveData<>();
        mHandleError = new TextPair();
        mErrorLiveData = new MutableLiveData<>();
        requestHelper = new TranClient(application, this);

        FennoLioInfoDatabase.getInstance(application).cardDao();
    }

    @Override
    public void onSuccess(String tranCd, Object data) {
        try {
            switch (tranCd) {
                // P008 succeeds only after a scrape error was reported. The pending registration
                // is dropped, and mHandleError, already filled with the scraper's code and message
                // by sendRegisterError, is published.
                case "BPCD_MBL_P008":
                    registeredCard = null;
                    registrationRequest = null;
                    registrationTask = null;
                    mHandleLoading.setValue(false);
                    mErrorLiveData.setValue(mHandleError);
                    break;

                // A successful C009 publishes the transaction code as the subtitle with an empty
                // title.
                case "BPCD_MBL_C009":
                    mHandleLoading.setValue(false);
                    mHandleError.subtitle = tranCd;
                    mHandleError.title = "";
                    mErrorLiveData.setValue(mHandleError);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String tranCd, Object data) {
        // A failed request drops the pending registration, so getRegisteredCard returns null
        // afterwards. Only loading is ended here; no error is published.
        registeredCard = null;
        registrationRequest = null;
        registrationTask = null;

        mHandleLoading.setValue(false);
    }

    public void sendCardList(JSONArray cardList) {
        try {
            // Nothing is sent when setCardInfo was never called.
            if(cardInfo != null) {
                CardDeleteJson cardInfoJson = new CardDeleteJson();
                cardInfoJson.put("BANK_CD", cardInfo.accessor.getCardCorpCode());
                cardInfoJson.put("CARD_NO", cardInfo.accessor.getCardNo());
                cardInfoJson.put("CARD_BYNM", cardInfo.accessor.getCardNickNm());
                cardInfoJson.put("USE_HANDO", cardInfo.accessor.getUseLimit());
                cardInfoJson.put("CARD_REG_STS", "1");

                JSONArray recordSet = new JSONArray();
                // Each scraped entry is rewritten under five server field names. optString yields
                // "" for a missing key, so an incomplete entry still produces a row.
                for (int i=0; i<cardList.length(); i++) {
                    JSONObject curItem = cardList.getJSONObject(i);
                    JSONObject card = new JSONObject();
                    card.put("CARD_NM", curItem.optString("카드명"));
                    card.put("BC_MEM_CD", curItem.optString("회원사"));
                    card.put("SCRP_CDNO", curItem.optString("카드번호"));
                    card.put("SETL_DD", curItem.optString("결제일"));
                    card.put("SETL_AMT", curItem.optString("당월결제액"));
                    recordSet.put(card);
                }

                cardInfoJson.put("REC", recordSet);
                cardInfoJson.put("BIZ_NO", "");
                requestHelper.requestWithSession("BPCD_MBL_C009", cardInfoJson, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendRegisterError(String scrapName, String errorCode, String errorMessage) {
        try {
            // The code and message are stored before the request, so onSuccess for P008 can
            // publish them unchanged.
            mHandleError.subtitle = errorCode;
            mHandleError.title = errorMessage;

            CardStatusJson cardInfoJson = new CardStatusJson();
            cardInfoJson.put("BANK_CD", cardInfo.accessor.getCardCorpCode());
            cardInfoJson.put("CARD_NO", cardInfo.accessor.getCardNo());
            cardInfoJson.put("TX_NM", "카드등록");
            cardInfoJson.put("SCRP_GB", "1");
            cardInfoJson.put("LST_INQ_DT", KeyboardUtil.formatCurrentDate("yyyyMMdd"));
            cardInfoJson.put("SCRP_NM", scrapName);
            cardInfoJson.put("ERR_CD", errorCode);
            cardInfoJson.put("ERR_MSG", errorMessage);
            requestHelper.requestWithSession("BPCD_MBL_P008", cardInfoJson, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startRegistration(String regId, String regPwd){
        try {
            mHandleLoading.setValue(true);
            registrationRequest = new CardInfo();
            // The module name from SasScraper.toCardName is also kept as registeredCard.module.
            // The id and password travel in the startDate and endDate fields of the login request.
            registrationRequest.cardNo = SasScraper.toCardName(cardInfo.accessor.getCardCorpCode());
            registrationRequest.startDate = regId;
            registrationRequest.endDate = regPwd;
            registrationTask = new CardInfoScraper(getApplication());
            registrationTask.callback = this;
            SasScraper scraper = registrationTask;
            scraper.requestCode = 0;
            scraper.loginInfo = registrationRequest;
            scraper.runLogin();

            // This record holds the raw id and password that CardRegistrationResultObserver later
            // saves.
            registeredCard = new FennoLioInfo();
            registeredCard.module = registrationRequest.cardNo;
            registeredCard.cardCorpCd = cardInfo.accessor.getCardCorpCode();
            registeredCard.cardNo = cardInfo.accessor.getCardNo();
            registeredCard.regId = regId;
            registeredCard.regPwd = regPwd;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(int requestCode, String scrapName, JSONObject result) {
        String tag = SasScraper.TAG;
        String log = requestCode + "::" + result.toString();
        try {
            // The error fields come from the "Output" object when it is present, otherwise from
            // the top level. getString throws there if a field is missing, and the catch then ends
            // handling with no server report.
            JSONObject output = result.optJSONObject("Output");
            String errorCode;
            String errorMessage;
            if (output != null) {
                errorCode = output.optString("ErrorCode");
                errorMessage = output.optString("ErrorMessage");
            } else {
                errorCode = result.getString("ErrorCode");
                errorMessage = result.getString("ErrorMessage");
            }

            // Two error codes get fixed replacement messages before being reported; every other
            // code keeps the scraper's message.
            if ("80003115".equalsIgnoreCase(errorCode)) {
                errorMessage = "\uce74\ub4dc\uc0ac \ud648\ud398\uc774\uc9c0\uc5d0\uc11c \uc57d\uad00\ub3d9\uc758\uac00 \ud544\uc694\ud569\ub2c8\ub2e4. \uce74\ub4dc\uc0ac \ud648\ud398\uc774\uc9c0\uc5d0 \ub85c\uadf8\uc778 \ud558\uc2dc\uc5b4 \uc57d\uad00\ub3d9\uc758 \uc9c4\ud589 \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574\uc8fc\uc2dc\uae30 \ubc14\ub78d\ub2c8\ub2e4.";
            } else if ("80002E41".equalsIgnoreCase(errorCode)) {
                errorMessage = "\uce74\ub4dc\uc0ac \ud648\ud398\uc774\uc9c0 \ubcf4\uc548\ud504\ub85c\uadf8\ub7a8 \uc774\uc288\ub85c \uc778\ud558\uc5ec \uc77c\uc2dc\uc801\uc73c\ub85c \uc11c\ube44\uc2a4\ub97c \uc774\uc6a9\ud558\uc2e4 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc608\uc2dc\uc571 \uacf5\uc9c0\uc0ac\ud56d\uc744 \ucc38\uace0\ud574\uc8fc\uc2dc\uae30 \ubc14\ub78d\ub2c8\ub2e4.";
            }

            // "00000000" is the only code treated as success. The card array under the Result
            // object is then sent; any other code goes to sendRegisterError.
            if("00000000".equals(errorCode)) {
                JSONObject successBody = output.optJSONObject("Result");
                sendCardList(successBody.optJSONArray("보유카드조회"));
            } else {
                sendRegisterError(scrapName, errorCode, errorMessage);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setCardInfo(CardData cardInfo){
        this.cardInfo = cardInfo;
    }

    public FennoLioInfo getRegisteredCard() {
        return registeredCard;
    }
}
