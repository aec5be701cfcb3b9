/*
 * JSON body builder with one setter per request key. Each setter puts its value under a fixed
 * upper-case key and replaces any earlier value for that key; a null value removes the key.
 */
package app.receipt.payinfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ApprovalRequestParams extends JSONObject {

    public void setApvDt(String value) throws JSONException {
        put("APV_DT", value);
    }

    public void setApvSeq(String value) throws JSONException {
        put("APV_SEQ", value);
    }

    public void setApvNo(String value) throws JSONException {
        put("APV_NO", value);
    }

    public void setCardNo(String value) throws JSONException {
        put("CARD_NO", value);
    }

    public void setApprSeqNo(String value) throws JSONException {
        put("APPR_SEQ_NO", value);
    }

}
