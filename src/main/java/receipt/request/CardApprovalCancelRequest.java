/*
 * Fills this JSONObject with thirteen string fields, one fixed upper-case key per setter, so the
 * instance itself holds the data and its toString gives the serialized text. Setters can be called
 * in any order or skipped. Calling one again replaces the earlier value, and passing null removes
 * the key instead of writing a JSON null.
 */
package receipt.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nothing here validates values: setApvAmt("1000") stores the JSON string "1000", not the number
 * 1000.
 */
public class CardApprovalCancelRequest extends JSONObject {

    public void setApvAmt(String v) throws JSONException {
        put("APV_AMT", v);
    }

    public void setApvCanDt(String v) throws JSONException {
        put("APV_CAN_DT", v);
    }

    public void setApvCanYn(String v) throws JSONException {
        put("APV_CAN_YN", v);
    }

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

    public void setMestBizNo(String v) throws JSONException {
        put("MEST_BIZ_NO", v);
    }

    public void setMestNo(String v) throws JSONException {
        put("MEST_NO", v);
    }

    public void setTxGb(String v) throws JSONException {
        put("TX_GB", v);
    }

    public void setRcptTxSts(String v) throws JSONException {
        put("RCPT_TX_STS", v);
    }
}
