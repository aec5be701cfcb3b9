/*
 * JSON request whose two setters put the card company code and card number under fixed keys on the
 * object itself.
 */
package app.receipt.detail;

import org.json.JSONException;
import org.json.JSONObject;

public class CardCodeRequest extends JSONObject {

    public void setCardCorpCd(String cardCoprCd) throws JSONException {
        put("CARD_CORP_CD", cardCoprCd);
    }

    public void setCardNo(String cardNo) throws JSONException {
        put("CARD_NO", cardNo);
    }
}
