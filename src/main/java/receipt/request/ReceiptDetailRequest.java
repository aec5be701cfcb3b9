/*
 * Collects many fields in one flat JSONObject, and the instance itself holds all of the data. Each
 * setter writes one fixed upper-case key. Most store the given string unchanged, but thirteen of
 * them parse the string as JSON array text and store the resulting JSONArray, so that value
 * appears nested in the output rather than quoted. Setters are independent and may be called in
 * any order or skipped. A later call replaces the value, and a null string given to a plain setter
 * removes the key. Apart from that array parsing, no setter checks formats, ranges or consistency
 * between fields.
 */
package receipt.request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReceiptDetailRequest extends JSONObject {
    /**
     * v is parsed with new JSONArray before the put. Text such as "[{\"A\":1}]" is sent as a
     * nested array, and "[]" as an empty array rather than the string "[]". Text that is not a
     * JSON array throws JSONException, and because parsing runs before put, any earlier ITEM20_REC
     * value stays in place.
     */
    public void setItem20Rec(String v) throws JSONException {
        put("ITEM20_REC", new JSONArray(v));
    }

    /**
     * MGMT1 through MGMT8 each come as three independent keys: the value, _LIST_NO and _NM.
     * Nothing here requires that all three of a group be set together, or keeps them consistent
     * with each other.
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

    public void setOwnr(String v) throws JSONException {
        put("OWNR", v);
    }

    public void setAcctNo(String v) throws JSONException {
        put("ACCT_NO", v);
    }

    public void setProcUserRec(String v) throws JSONException {
        put("PROC_USER_REC", new JSONArray(v));
    }

    public void setAddnCd(String v) throws JSONException {
        put("ADDN_CD", v);
    }

    public void setRcptImgRec(String v) throws JSONException {
        put("RCPT_IMG_REC", new JSONArray(v));
    }

    public void setAddnNm(String v) throws JSONException {
        put("ADDN_NM", v);
    }

    public void setRcptUserRec(String v) throws JSONException {
        put("RCPT_USER_REC", new JSONArray(v));
    }

    /**
     * ADVN_INFO is parsed as an array even though its name does not end in Rec. Object text such
     * as "{}" throws JSONException because it is not an array.
     */
    public void setAdvnInfo(String v) throws JSONException {
        put("ADVN_INFO", new JSONArray(v));
    }

    /**
     * Amounts stay as the caller's strings, so "1000" is stored as the JSON string "1000". No
     * relation between REQ_AMT, SUPL_AMT and VAT_AMT is enforced.
     */
    public void setReqAmt(String v) throws JSONException {
        put("REQ_AMT", v);
    }

    public void setApvDt(String v) throws JSONException {
        put("APV_DT", v);
    }

    public void setRschRec(String v) throws JSONException {
        put("RSCH_REC", new JSONArray(v));
    }

    public void setApvNo(String v) throws JSONException {
        put("APV_NO", v);
    }

    /**
     * START_DTM, END_DTM and TX_DTM are stored verbatim, so their format is whatever the caller
     * passes.
     */
    public void setStartDtm(String v) throws JSONException {
        put("START_DTM", v);
    }

    public void setApvSeq(String v) throws JSONException {
        put("APV_SEQ", v);
    }

    public void setSuplAmt(String v) throws JSONException {
        put("SUPL_AMT", v);
    }

    public void setApvTm(String v) throws JSONException {
        put("APV_TM", v);
    }

    public void setTranKindCd(String v) throws JSONException {
        put("TRAN_KIND_CD", v);
    }

    public void setAttRcptRec(String v) throws JSONException {
        put("ATT_RCPT_REC", new JSONArray(v));
    }

    public void setTranKindNm(String v) throws JSONException {
        put("TRAN_KIND_NM", v);
    }

    public void setBankCd(String v) throws JSONException {
        put("BANK_CD", v);
    }

    public void setTxDtm(String v) throws JSONException {
        put("TX_DTM", v);
    }

    public void setBankNm(String v) throws JSONException {
        put("BANK_NM", v);
    }

    public void setVatAmt(String v) throws JSONException {
        put("VAT_AMT", v);
    }

    public void setBgtDvsnCd(String v) throws JSONException {
        put("BGT_DVSN_CD", v);
    }

    public void setBgtDvsnNm(String v) throws JSONException {
        put("BGT_DVSN_NM", v);
    }

    /**
     * Like ADVN_INFO, BIZTRP_INFO takes JSON array text and stores the parsed JSONArray.
     */
    public void setBiztrpInfo(String v) throws JSONException {
        put("BIZTRP_INFO", new JSONArray(v));
    }

    public void setBpCustRec(String v) throws JSONException {
        put("BP_CUST_REC", new JSONArray(v));
    }

    public void setBpDvsnRec(String v) throws JSONException {
        put("BP_DVSN_REC", new JSONArray(v));
    }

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
     * Unlike ADVN_INFO and BIZTRP_INFO, CAR_INFO is a plain string: passing "[...]" here stores
     * that text in quotes, not as a nested array.
     */
    public void setCarInfo(String v) throws JSONException {
        put("CAR_INFO", v);
    }

    public void setDedctYn(String v) throws JSONException {
        put("DEDCT_YN", v);
    }

    public void setEndDtm(String v) throws JSONException {
        put("END_DTM", v);
    }

    /**
     * ITEM18_REC and ITEM19_REC follow the same parse-then-put rule as ITEM20_REC. Each call
     * builds a new JSONArray, so a later call replaces the whole list rather than appending to it.
     */
    public void setItem18Rec(String v) throws JSONException {
        put("ITEM18_REC", new JSONArray(v));
    }

    public void setItem19Rec(String v) throws JSONException {
        put("ITEM19_REC", new JSONArray(v));
    }
}
