/*
 * JSON request holding card company code and card number strings plus an RCPT_RFS_REC array.
 */
package app.receipt.detail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardReceiptRequest extends JSONObject {

    public void setCardCorpCd(String cardCorpCd) throws JSONException {
        put("CARD_CORP_CD", cardCorpCd);
    }

    public void setCardNo(String cardNo) throws JSONException {
        put("CARD_NO", cardNo);
    }

    public void setRcptRfsRec(String rcptRfsRec) throws JSONException {
        // Parses the text as a JSON array, so malformed or non-array text throws JSONException.
        put("RCPT_RFS_REC", new JSONArray(rcptRfsRec));
    }
}
