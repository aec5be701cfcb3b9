/*
 * Builds a card transaction JSON object by putting each value under its wire key on the inherited
 * JSONObject, so the object is itself the payload. Each setter replaces any earlier value for its
 * key, so calls may come in any order. A null value removes that key under org.json's put.
 */
package app.receipt.request.setting;

import org.json.JSONException;
import org.json.JSONObject;

public class CardTransactionJson extends JSONObject {

    /** 카드사코드 */
    public void setCardCorpCode(String value) throws JSONException {
        this.put("CARD_CORP_CD", value);
    }

    /** 카드번호 */
    public void setCardNo(String value) throws JSONException {
        this.put("CARD_NO", value);
    }

    /** 카드구분 */
    public void setCardGb(String value) throws JSONException {
        this.put("CARD_GB", value);
    }

    /** 거래종류코드 */
    public void setTranKindCode(String value) throws JSONException {
        this.put("TRAN_KIND_CD", value);
    }
}
