/*
 * JSON request built by four setters, each putting one string under a fixed key: CARD_CORP_CD,
 * CARD_NO, INQ_GB and INQ_WORD. A repeated call replaces the earlier value.
 */
package app.receipt.detail;

import org.json.JSONException;
import org.json.JSONObject;

public class CardInquiryRequest extends JSONObject {
    public void setCardCorpCd(String cardCorpCd) throws JSONException {
        put("CARD_CORP_CD", cardCorpCd);
    }

    public void setCardNo(String cardNo) throws JSONException {
        put("CARD_NO", cardNo);
    }

    public void setInqGb(String inqGb) throws JSONException {
        put("INQ_GB", inqGb);
    }

    public void setInqWord(String inqWord) throws JSONException {
        put("INQ_WORD", inqWord);
    }
}
