/*
 * Checks a card with the server and registers it when allowed. requestCardInfo sends the card's
 * bank code and number as BPCD_MBL_R016. If the reply's ediRegYn is "Y" in any case, registerCard
 * sends the card's details as BPCD_MBL_C012. A finished reply clears loading and posts the reused
 * error pair: the title is empty after registration and holds ediRegYn otherwise, with the reply
 * code as subtitle.
 */
package app.kakaopay.card;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.net.service.TranClient;
import auth.result.AuthResultJson;
import app.card.CardNoticeJson;
import app.card.CardRegisterResult;
import app.form.state.CardData;
import app.model.receipt.TextPair;
import app.card.base.BaseViewModel;
import app.network.api.GsonUtil;

import org.json.JSONObject;

public class KakaoPayRegisterViewModel extends BaseViewModel implements TranClient.TranCallback {
    public CardData cardInfo;
    public TranClient requester = new TranClient(getApplication(), this);

    public KakaoPayRegisterViewModel(Application app) {
        super(app);
        this.mHandleError = new TextPair();
        this.mErrorLiveData = new MutableLiveData<>();
        this.mHandleLoading = new MutableLiveData<>();
    }

    @Override
    public void onSuccess(String code, Object extra) {
        int caseIndex = -1;
        // Each case confirms the code with equals, so only the two exact codes select a branch.
        // Any other code keeps -1, leaves the title unchanged and still posts.
        switch(code.hashCode()) {
            case 791502374: {
                if (!code.equals("BPCD_MBL_C012")) {
                    break;
                }
                caseIndex = 1;
                break;
            }
            case 791949243: {
                if (!code.equals("BPCD_MBL_R016")) {
                    break;
                }
                caseIndex = 0;
                break;
            }
        }
        if(caseIndex != 0) {
            if(caseIndex == 1) {
                mHandleError.title = "";
            }
        } else {
            // This handler has no try, so a parse failure or a null ediRegYn throws out of the
            // callback.
            CardRegisterResult result = GsonUtil.fromJson(extra, CardRegisterResult.class);
            if(result.ediRegYn.equalsIgnoreCase("Y")) {
                // Returning here leaves loading on and posts nothing; the C012 reply ends the
                // flow.
                registerCard();
                return;
            }

            mHandleError.title = result.ediRegYn;
        }
        mHandleLoading.setValue(false);

        mHandleError.subtitle = code;
        mErrorLiveData.setValue(mHandleError);
    }

    @Override
    public void onFailure(String s, Object extra) {

    }

    public void requestCardInfo() {
        try {
            JSONObject obj = new CardNoticeJson();
            obj.put("BANK_CD", cardInfo.accessor.getBankCode());
            obj.put("CARD_NO", cardInfo.accessor.getCardNo());

            // Loading is raised only after the body is built. A missing cardInfo therefore throws
            // at the first put, is printed, and loading never turns on.
            mHandleLoading.setValue(true);
            requester.requestWithSession("BPCD_MBL_R016", obj,true);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void registerCard() {
        try {
            JSONObject obj = new AuthResultJson();
            obj.put("BANK_CD", cardInfo.accessor.getBankCode());
            obj.put("CARD_NO", cardInfo.accessor.getCardNo());
            obj.put("CARD_BYNM", cardInfo.accessor.getCardNickNm());
            obj.put("USE_HANDO", cardInfo.accessor.getUseHando());

            requester.requestWithSession("BPCD_MBL_C012", obj,true);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void setCardInfo(CardData cardInfo) {
        this.cardInfo = cardInfo;
    }
}
