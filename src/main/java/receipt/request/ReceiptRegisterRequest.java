/*
 * Builds a flat JSONObject with the same keys as ReceiptDetailRequest plus APV_AMT, REG_TX_CD and
 * TX_GB, and each setter writes one fixed upper-case key. The two classes share no code, so a key
 * spelling changed in one is not picked up by the other. Plain setters store the string as given,
 * while the setters for the thirteen array keys first parse their text into a JSONArray. Calls are
 * independent and can come in any order, a repeated call overwrites, and nothing in this class
 * checks which keys were set.
 */
package receipt.request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReceiptRegisterRequest extends JSONObject {

    public void setDedctYn(String v) throws JSONException {
        put("DEDCT_YN", v);
    }

    public void setEndDtm(String v) throws JSONException {
        put("END_DTM", v);
    }

    /**
     * v is parsed as JSON array text before the put: "[]" yields an empty array value. Non-array
     * text throws JSONException and leaves any previous ITEM18_REC untouched.
     */
    public void setItem18Rec(String v) throws JSONException {
        put("ITEM18_REC", new JSONArray(v));
    }

    public void setItem19Rec(String v) throws JSONException {
        put("ITEM19_REC", new JSONArray(v));
    }

    public void setItem20Rec(String v) throws JSONException {
        put("ITEM20_REC", new JSONArray(v));
    }

    /**
     * Each of the eight MGMT groups splits into value, _LIST_NO and _NM keys that are set by
     * separate calls. A caller that sets only MGMT1 sends MGMT1 without MGMT1_LIST_NO or MGMT1_NM.
     */
    public void setMgmt1(String v) throws JSONException {
        put("MGMT1", v);
    }

    public void setMgmt1ListNo(String v) throws JSONException {
        put("MGMT1_LIST_NO", v);
    }

    public void setMgmt1Nm(String v) throws JSONException {
        put("MGMT1_NM", v);
    }

    public void setMgmt2(String v) throws JSONException {
        put("MGMT2", v);
    }

    public void setMgmt2ListNo(String v) throws JSONException {
        put("MGMT2_LIST_NO", v);
    }

    public void setMgmt2Nm(String v) throws JSONException {
        put("MGMT2_NM", v);
    }

    public void setMgmt3(String v) throws JSONException {
        put("MGMT3", v);
    }

    public void setMgmt3ListNo(String v) throws JSONException {
        put("MGMT3_LIST_NO", v);
    }

    public void setMgmt3Nm(String v) throws JSONException {
        put("MGMT3_NM", v);
    }

    public void setMgmt4(String v) throws JSONException {
        put("MGMT4", v);
    }

    public void setMgmt4ListNo(String v) throws JSONException {
        put("MGMT4_LIST_NO", v);
    }

    public void setMgmt4Nm(String v) throws JSONException {
        put("MGMT4_NM", v);
    }

    public void setMgmt5(String v) throws JSONException {
        put("MGMT5", v);
    }

    public void setMgmt5ListNo(String v) throws JSONException {
        put("MGMT5_LIST_NO", v);
    }

    public void setMgmt5Nm(String v) throws JSONException {
        put("MGMT5_NM", v);
    }

    public void setMgmt6(String v) throws JSONException {
        put("MGMT6", v);
    }

    public void setMgmt6ListNo(String v) throws JSONException {
        put("MGMT6_LIST_NO", v);
    }

    public void setMgmt6Nm(String v) throws JSONException {
        put("MGMT6_NM", v);
    }

    public void setMgmt7(String v) throws JSONException {
        put("MGMT7", v);
    }

    public void setMgmt7ListNo(String v) throws JSONException {
        put("MGMT7_LIST_NO", v);
    }

    public void setMgmt7Nm(String v) throws JSONException {
        put("MGMT7_NM", v);
    }

    public void setMgmt8(String v) throws JSONException {
        put("MGMT8", v);
    }

    public void setMgmt8ListNo(String v) throws JSONException {
        put("MGMT8_LIST_NO", v);
    }

    public void setMgmt8Nm(String v) throws JSONException {
        put("MGMT8_NM", v);
    }

    public void setAcctNo(String v) throws JSONException {
        put("ACCT_NO", v);
    }

    public void setAddnCd(String v) throws JSONException {
        put("ADDN_CD", v);
    }

    public void setAddnNm(String v) throws JSONException {
        put("ADDN_NM", v);
    }

    public void setOwnr(String v) throws JSONException {
        put("OWNR", v);
    }

    /**
     * ADVN_INFO and BIZTRP_INFO are parsed as arrays like the Rec keys, whereas CAR_INFO further
     * down stays a plain string.
     */
    public void setAdvnInfo(String v) throws JSONException {
        put("ADVN_INFO", new JSONArray(v));
    }

    public void setProcUserRec(String v) throws JSONException {
        put("PROC_USER_REC", new JSONArray(v));
    }

    /**
     * APV_AMT, REQ_AMT, SUPL_AMT and VAT_AMT are all stored as strings, so "1,000" or "abc" pass
     * through unchanged and the JSON carries text, not numbers.
     */
    public void setApvAmt(String v) throws JSONException {
        put("APV_AMT", v);
    }

    public void setRcptImgRec(String v) throws JSONException {
        put("RCPT_IMG_REC", new JSONArray(v));
    }

    public void setApvDt(String v) throws JSONException {
        put("APV_DT", v);
    }

    public void setRcptUserRec(String v) throws JSONException {
        put("RCPT_USER_REC", new JSONArray(v));
    }

    public void setApvNo(String v) throws JSONException {
        put("APV_NO", v);
    }

    /**
     * REG_TX_CD is a plain string key that appears in this class but not in ReceiptDetailRequest
     * or ReceiptSaveRequest.
     */
    public void setRegTxCd(String v) throws JSONException {
        put("REG_TX_CD", v);
    }

    public void setApvSeq(String v) throws JSONException {
        put("APV_SEQ", v);
    }

    public void setReqAmt(String v) throws JSONException {
        put("REQ_AMT", v);
    }

    public void setApvTm(String v) throws JSONException {
        put("APV_TM", v);
    }

    /**
     * Each array setter builds a fresh JSONArray from v, so calling setRschRec twice keeps only
     * the second list.
     */
    public void setRschRec(String v) throws JSONException {
        put("RSCH_REC", new JSONArray(v));
    }

    public void setAttRcptRec(String v) throws JSONException {
        put("ATT_RCPT_REC", new JSONArray(v));
    }

    /**
     * START_DTM, END_DTM and TX_DTM are stored verbatim, and no check puts the start before the
     * end.
     */
    public void setStartDtm(String v) throws JSONException {
        put("START_DTM", v);
    }

    public void setBankCd(String v) throws JSONException {
        put("BANK_CD", v);
    }

    public void setSuplAmt(String v) throws JSONException {
        put("SUPL_AMT", v);
    }

    public void setBankNm(String v) throws JSONException {
        put("BANK_NM", v);
    }

    public void setTranKindCd(String v) throws JSONException {
        put("TRAN_KIND_CD", v);
    }

    public void setTranKindNm(String v) throws JSONException {
        put("TRAN_KIND_NM", v);
    }

    public void setTxDtm(String v) throws JSONException {
        put("TX_DTM", v);
    }

    public void setBgtDvsnCd(String v) throws JSONException {
        put("BGT_DVSN_CD", v);
    }

    /**
     * TX_GB also appears in CardApprovalCancelRequest and ReceiptSaveRequest, spelled out
     * separately in each.
     */
    public void setTxGb(String v) throws JSONException {
        put("TX_GB", v);
    }

    public void setBgtDvsnNm(String v) throws JSONException {
        put("BGT_DVSN_NM", v);
    }

    public void setVatAmt(String v) throws JSONException {
        put("VAT_AMT", v);
    }

    public void setBiztrpInfo(String v) throws JSONException {
        put("BIZTRP_INFO", new JSONArray(v));
    }

    public void setBpCustRec(String v) throws JSONException {
        put("BP_CUST_REC", new JSONArray(v));
    }

    public void setBpDvsnRec(String v) throws JSONException {
        put("BP_DVSN_REC", new JSONArray(v));
    }

    /**
     * BP_CUST_REC, BP_DVSN_REC and BP_EMPL_REC each take their own array text. An empty list is
     * passed as "[]" and becomes an empty JSONArray.
     */
    public void setBpEmplRec(String v) throws JSONException {
        put("BP_EMPL_REC", new JSONArray(v));
    }

    public void setBsnsDsncCd(String v) throws JSONException {
        put("BSNS_DSNC_CD", v);
    }

    public void setBsnsDsncNm(String v) throws JSONException {
        put("BSNS_DSNC_NM", v);
    }

    public void setCardCorpCd(String v) throws JSONException {
        put("CARD_CORP_CD", v);
    }

    public void setCardNo(String v) throws JSONException {
        put("CARD_NO", v);
    }

    /**
     * Passing null to this or any other plain setter removes CAR_INFO from the object instead of
     * writing a JSON null.
     */
    public void setCarInfo(String v) throws JSONException {
        put("CAR_INFO", v);
    }

}
