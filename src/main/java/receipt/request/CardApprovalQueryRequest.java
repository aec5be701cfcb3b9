/*
 * Fills this JSONObject with six string fields whose keys match the same-named setters of
 * CardApprovalCancelRequest. A repeated call overwrites the earlier value, and a null argument
 * removes the key.
 */
package receipt.request;

import org.json.JSONException;
import org.json.JSONObject;

public class CardApprovalQueryRequest extends JSONObject {

    public void setApvDt(String v) throws JSONException {
        put("APV_DT", v);
    }

    public void setApvNo(String v) throws JSONException {
        put("APV_NO", v);
    }

    public void setApvSeq(String v) throws JSONException {
        put("APV_SEQ", v);
    }

    public void setApvTm(String v) throws JSONException {
        put("APV_TM", v);
    }

    public void setCardCorpCd(String v) throws JSONException {
        put("CARD_CORP_CD", v);
    }

    public void setCardNo(String v) throws JSONException {
        put("CARD_NO", v);
    }
}
