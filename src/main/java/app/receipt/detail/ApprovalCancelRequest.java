/*
 * Builds a JSON request in which each setter puts one string under a fixed key: APV_DT, APV_NO,
 * APV_SEQ, APV_CAN_DT, APV_CAN_YN and CARD_NO. Calling a setter again overwrites the earlier value
 * for that key.
 */
package app.receipt.detail;

import org.json.JSONException;
import org.json.JSONObject;

public class ApprovalCancelRequest extends JSONObject {

    public void setApvCanDt(String apvCanDt) throws JSONException {
        // With org.json, putting a null value removes the key instead of storing null, so a null
        // argument drops the field from the body.
        put("APV_CAN_DT", apvCanDt);
    }

    public void setApvCanYn(String apvCanYn) throws JSONException {
        put("APV_CAN_YN", apvCanYn);
    }

    public void setApvDt(String apvDt) throws JSONException {
        put("APV_DT", apvDt);
    }

    public void setApvNo(String apvNo) throws JSONException {
        put("APV_NO", apvNo);
    }

    public void setApvSeq(String apvSeq) throws JSONException {
        put("APV_SEQ", apvSeq);
    }

    public void setCardNo(String cardNo) throws JSONException {
        put("CARD_NO", cardNo);
    }
}
