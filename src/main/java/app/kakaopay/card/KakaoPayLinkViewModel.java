/*
 * Runs a chain of three authentication requests and an optional card registration through one
 * TranClient, with this model as the callback for every reply. requestFirstStep sends firstStep as
 * BPCD_MBL_P009, and a success stores TX_SEQ_NO in secondStep. requestSecondStep then sends
 * secondStep as P010, and a success stores USER_CI and CARD_CORP_CD in thirdStep. requestThirdStep
 * sends thirdStep as P011; if that step ran with type "1" and the reply reports registration "Y",
 * registerCard follows with BPCD_MBL_C012. A finished reply clears the loading flag and posts the
 * shared error pair, with an empty title for success and the reply code as subtitle.
 */
package app.kakaopay.card;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.net.service.TranClient;
import auth.result.AuthCertJson;
import auth.result.AuthResult;
import auth.result.AuthResultJson;
import auth.result.AuthSignJson;
import auth.result.AuthTokenJson;
import auth.result.RegStatus;
import auth.result.UserCiResult;
import app.form.state.CardData;
import app.model.receipt.TextPair;
import app.card.base.BaseViewModel;
import app.network.api.GsonUtil;

import org.json.JSONObject;

public class KakaoPayLinkViewModel extends BaseViewModel implements TranClient.TranCallback {

    /**
     * Must be set through setCardInfo before a P010 reply arrives or registerCard runs, because
     * both read its accessor.
     */
    public CardData cardInfo;
    /**
     * Records the type sent with the last third step. Only "1" lets a "Y" registration reply go on
     * to registerCard.
     */
    public String txType = "";

    public AuthSignJson firstStep;
    public AuthTokenJson secondStep;
    public AuthCertJson thirdStep;

    public TranClient requester = new TranClient(getApplication(), this);

    public KakaoPayLinkViewModel(Application app) {
        super(app);
        // One TextPair is reused for every reply, so observers receive the same instance each time
        // with its title and subtitle overwritten.
        this.mHandleError = new TextPair();
        this.mErrorLiveData = new MutableLiveData<>();
        this.mHandleLoading = new MutableLiveData<>();

        this.firstStep = new AuthSignJson();
        this.secondStep = new AuthTokenJson();
        this.thirdStep = new AuthCertJson();
    }

    @Override
    public void onSuccess(String code, Object extra) {
        try {
            // An unknown code keeps -1 and skips every branch. It still clears loading and posts
            // the pair, carrying whatever title the previous reply left.
            int caseIndex = -1;
            switch(code) {
                case "BPCD_MBL_C012": {
                    caseIndex = 3;
                    break;
                }
                case "BPCD_MBL_P009": {
                    caseIndex = 0;
                    break;
                }
                case "BPCD_MBL_P010": {
                    caseIndex = 1;
                    break;
                }
                case "BPCD_MBL_P011": {
                    caseIndex = 2;
                    break;
                }
            }

            if(caseIndex != 0) {
                if(caseIndex != 1) {
                    if(caseIndex != 2) {
                        if(caseIndex == 3) {
                            this.mHandleError.title = "";
                        }
                    }
                    else {
                        // For example, txType "1" with regStatus "y" matches because the check
                        // ignores case. registerCard then returns early, leaving loading on with
                        // nothing posted until the C012 reply arrives.
                        RegStatus status = GsonUtil.fromJson(extra, RegStatus.class);

                        if(txType.equals("1") && status.regStatus.equalsIgnoreCase("Y")) {
                            registerCard();
                            return;
                        }

                        // Otherwise the raw status becomes the title, so a "Y" reached with any
                        // other txType is posted as a non-empty title.
                        this.mHandleError.title = status.regStatus;
                    }
                }
                else {
                    UserCiResult result = GsonUtil.fromJson(extra, UserCiResult.class);
                    if(result.code.equalsIgnoreCase("B000")) {
                        this.mHandleError.title = "";
                        // thirdStep gains these keys only on B000, so a failed P010 leaves it
                        // without USER_CI.
                        this.thirdStep.put("USER_CI", result.userCi);
                        this.thirdStep.put("CARD_CORP_CD", this.cardInfo.accessor.getBankCode());
                    }
                    else {
                        this.mHandleError.title = result.message;
                    }
                }

            }
            else {
                AuthResult result = GsonUtil.fromJson(extra, AuthResult.class);
                if(result.code.equalsIgnoreCase("B000")) {
                    this.mHandleError.title = "";
                    // secondStep carries the sequence number only after a B000 reply.
                    this.secondStep.put("TX_SEQ_NO", result.txSeqNo);
                }
                else {
                    this.mHandleError.title = result.message;
                }
            }

            mHandleLoading.setValue(false);

            this.mHandleError.subtitle = code;
            mErrorLiveData.setValue(this.mHandleError);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String code, Object extra) {

    }

    public void requestFirstStep() {
        try {
            mHandleLoading.setValue(true);
            // Loading is raised before sending and lowered only in onSuccess.
            requester.requestWithSession("BPCD_MBL_P009", firstStep, true);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void requestSecondStep() {
        try {
            mHandleLoading.setValue(true);
            requester.requestWithSession("BPCD_MBL_P010", secondStep,true);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void requestThirdStep(String type) {
        try {
            txType = type;
            // TX_GB is written into the same thirdStep object, so each call overwrites the value
            // from the previous one.
            thirdStep.put("TX_GB", type);

            mHandleLoading.setValue(true);
            requester.requestWithSession("BPCD_MBL_P011", thirdStep,true);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void registerCard() {
        try {
            // Loading is not raised here. When this is reached from onSuccess, the flag is still
            // on from the third step.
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

    /**
     * These getters return the live step objects, so fields a caller adds (such as TEL_NO) go out
     * with the next request.
     */
    public AuthSignJson getFirstStep() {
        return this.firstStep;
    }

    public AuthTokenJson getSecondStep() {
        return this.secondStep;
    }

    public AuthCertJson getThirdStep() {
        return this.thirdStep;
    }
}
