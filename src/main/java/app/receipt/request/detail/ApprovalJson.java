/*
 * Builds an approval JSON object by writing each value under its wire key through the inherited
 * JSONObject.put, so the object itself is the payload. Each setter replaces any value already
 * stored under its key, so calls may come in any order and a repeated call keeps only the last
 * value. Every setter stores its string as given, except the business-trip setter, which parses
 * its argument into a JSONArray. Passing null to a plain setter removes that key under org.json's
 * put.
 */
package app.receipt.request.detail;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApprovalJson extends JSONObject {

    /** 승인일자 */
    public void setApprovalDate(String value) throws JSONException {
        this.put("APV_DT", value);
    }

    /** 승인시간 */
    public void setApprovalTime(String value) throws JSONException {
        this.put("APV_TM", value);
    }

    /** 승인번호 */
    public void setApprovalNo(String value) throws JSONException {
        this.put("APV_NO", value);
    }

    /** 승인순번 */
    public void setApprovalSeq(String value) throws JSONException {
        this.put("APV_SEQ", value);
    }

    /** 카드사코드 */
    public void setCardCorpCode(String value) throws JSONException {
        this.put("CARD_CORP_CD", value);
    }

    /** 해외여부 */
    public void setOverseasGb(String value) throws JSONException {
        this.put("OVRS_GB", value);
    }

    /** 카드번호 */
    public void setCardNo(String value) throws JSONException {
        this.put("CARD_NO", value);
    }

    /** 승인금액 */
    public void setApprovalAmount(String value) throws JSONException {
        // The amount is stored exactly as given, so any separators or spaces in the string go out
        // unchanged.
        this.put("APV_AMT", value);
    }

    /** 가맹점사업자번호 */
    public void setMerchantBizNo(String value) throws JSONException {
        this.put("MEST_BIZ_NO", value);
    }

    /** 가맹점번호 */
    public void setMerchantNo(String value) throws JSONException {
        this.put("MEST_NO", value);
    }

    /** 거래구분 */
    public void setTxGb(String value) throws JSONException {
        this.put("TX_GB", value);
    }

    /** 출장내역 (JSON 배열 문자열) */
    public void setBizTripInfo(String value) throws JSONException {
        // The value must be JSON array text such as [{...}]. Any other text makes the JSONArray
        // constructor throw JSONException before put runs, so the key keeps its earlier value.
        this.put("BIZTRP_INFO", new JSONArray(value));
    }

    /** 승인취소일자 */
    public void setApprovalCancelDate(String value) throws JSONException {
        this.put("APV_CAN_DT", value);
    }

    /** 승인취소여부 */
    public void setApprovalCancelYn(String value) throws JSONException {
        this.put("APV_CAN_YN", value);
    }

    /** 영수증거래상태 */
    public void setReceiptTxStatus(String value) throws JSONException {
        this.put("RCPT_TX_STS", value);
    }

}
