/*
 * Builds a flat JSONObject with the eighty setters of this class, each writing one fixed
 * upper-case key. Besides the amount, approval, card, bank, budget and MGMT group keys, it carries
 * keys such as the MEST_ set, OVRS_GB, OVRS_TX_AMT, CURR_CD, CURR_NO, TAX_TYPE_CD and TX_SEQ. Most
 * setters store the string as given, while the thirteen array keys parse their text into a
 * JSONArray. Setters may be called in any order, a second call replaces the first value, and a
 * null string given to a plain setter removes the key. No setter validates or cross-checks values.
 */
package receipt.request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Setters here are interleaved out of key order, so search by key name rather than by position
 * when editing.
 */
public class ReceiptSaveRequest extends JSONObject {

    public void setDedctYn(String v) throws JSONException {
        put("DEDCT_YN", v);
    }

    public void setVatAmt(String v) throws JSONException {
        put("VAT_AMT", v);
    }

    public void setEndDtm(String v) throws JSONException {
        put("END_DTM", v);
    }

    /**
     * VAT_RFND_STS is stored as given and is independent of VAT_AMT; nothing links the two.
     */
    public void setVatRfndSts(String v) throws JSONException {
        put("VAT_RFND_STS", v);
    }

    /**
     * v is parsed as JSON array text before it is stored. For example, "[{\"X\":1},{\"X\":2}]"
     * becomes a two-element array in the output, while invalid or non-array text throws
     * JSONException and the earlier ITEM18_REC value stays.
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
     * The seven MEST_ keys are separate plain strings, and none is derived from another.
     * MEST_BIZ_NO and BIZ_NO can therefore hold different values if the caller sets them that way.
     */
    public void setMestAddr(String v) throws JSONException {
        put("MEST_ADDR", v);
    }

    public void setMestBizNo(String v) throws JSONException {
        put("MEST_BIZ_NO", v);
    }

    public void setMestNm(String v) throws JSONException {
        put("MEST_NM", v);
    }

    public void setMestNo(String v) throws JSONException {
        put("MEST_NO", v);
    }

    public void setMestReprNm(String v) throws JSONException {
        put("MEST_REPR_NM", v);
    }

    public void setMestTelNo(String v) throws JSONException {
        put("MEST_TEL_NO", v);
    }

    public void setMestZipCd(String v) throws JSONException {
        put("MEST_ZIP_CD", v);
    }

    /**
     * Each MGMT group spans three keys set by separate calls, and in this class the groups are
     * interleaved with unrelated setters.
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

    public void setAcctNo(String v) throws JSONException {
        put("ACCT_NO", v);
    }

    public void setMgmt5Nm(String v) throws JSONException {
        put("MGMT5_NM", v);
    }

    public void setAddnCd(String v) throws JSONException {
        put("ADDN_CD", v);
    }

    public void setMgmt6(String v) throws JSONException {
        put("MGMT6", v);
    }

    public void setAddnNm(String v) throws JSONException {
        put("ADDN_NM", v);
    }

    public void setMgmt6ListNo(String v) throws JSONException {
        put("MGMT6_LIST_NO", v);
    }

    /**
     * ADVN_INFO takes array text even though its name lacks Rec, and object text like "{}" throws
     * JSONException.
     */
    public void setAdvnInfo(String v) throws JSONException {
        put("ADVN_INFO", new JSONArray(v));
    }

    public void setMgmt6Nm(String v) throws JSONException {
        put("MGMT6_NM", v);
    }

    /**
     * APV_AMT, REQ_AMT, SUPL_AMT, VAT_AMT and OVRS_TX_AMT are strings here, so the output carries
     * "1000" in quotes rather than the number 1000.
     */
    public void setApvAmt(String v) throws JSONException {
        put("APV_AMT", v);
    }

    public void setMgmt7(String v) throws JSONException {
        put("MGMT7", v);
    }

    public void setApvDt(String v) throws JSONException {
        put("APV_DT", v);
    }

    public void setMgmt7ListNo(String v) throws JSONException {
        put("MGMT7_LIST_NO", v);
    }

    public void setApvNo(String v) throws JSONException {
        put("APV_NO", v);
    }

    public void setMgmt7Nm(String v) throws JSONException {
        put("MGMT7_NM", v);
    }

    public void setAttRcptRec(String v) throws JSONException {
        put("ATT_RCPT_REC", new JSONArray(v));
    }

    public void setMgmt8(String v) throws JSONException {
        put("MGMT8", v);
    }

    public void setBankCd(String v) throws JSONException {
        put("BANK_CD", v);
    }

    public void setMgmt8ListNo(String v) throws JSONException {
        put("MGMT8_LIST_NO", v);
    }

    public void setBankNm(String v) throws JSONException {
        put("BANK_NM", v);
    }

    public void setMgmt8Nm(String v) throws JSONException {
        put("MGMT8_NM", v);
    }

    public void setBgtDvsnCd(String v) throws JSONException {
        put("BGT_DVSN_CD", v);
    }

    /**
     * OVRS_GB and OVRS_TX_AMT are independent keys: setting one never sets or clears the other.
     */
    public void setOvrsGb(String v) throws JSONException {
        put("OVRS_GB", v);
    }

    public void setBgtDvsnNm(String v) throws JSONException {
        put("BGT_DVSN_NM", v);
    }

    public void setOvrsTxAmt(String v) throws JSONException {
        put("OVRS_TX_AMT", v);
    }

    public void setBiztrpInfo(String v) throws JSONException {
        put("BIZTRP_INFO", new JSONArray(v));
    }

    public void setOwnr(String v) throws JSONException {
        put("OWNR", v);
    }

    public void setBizNo(String v) throws JSONException {
        put("BIZ_NO", v);
    }

    public void setProcUserRec(String v) throws JSONException {
        put("PROC_USER_REC", new JSONArray(v));
    }

    public void setBpCustRec(String v) throws JSONException {
        put("BP_CUST_REC", new JSONArray(v));
    }

    public void setRcptImgRec(String v) throws JSONException {
        put("RCPT_IMG_REC", new JSONArray(v));
    }

    public void setBpDvsnRec(String v) throws JSONException {
        put("BP_DVSN_REC", new JSONArray(v));
    }

    public void setRcptUserRec(String v) throws JSONException {
        put("RCPT_USER_REC", new JSONArray(v));
    }

    public void setBpEmplRec(String v) throws JSONException {
        put("BP_EMPL_REC", new JSONArray(v));
    }

    public void setReqAmt(String v) throws JSONException {
        put("REQ_AMT", v);
    }

    public void setBsnsDsncCd(String v) throws JSONException {
        put("BSNS_DSNC_CD", v);
    }

    /**
     * Each call replaces RSCH_REC with a freshly parsed array, so lists are never merged across
     * calls.
     */
    public void setRschRec(String v) throws JSONException {
        put("RSCH_REC", new JSONArray(v));
    }

    public void setBsnsDsncNm(String v) throws JSONException {
        put("BSNS_DSNC_NM", v);
    }

    public void setStartDtm(String v) throws JSONException {
        put("START_DTM", v);
    }

    public void setCardCorpCd(String v) throws JSONException {
        put("CARD_CORP_CD", v);
    }

    public void setSuplAmt(String v) throws JSONException {
        put("SUPL_AMT", v);
    }

    public void setCardNo(String v) throws JSONException {
        put("CARD_NO", v);
    }

    /**
     * TAX_TYPE_CD and the CARD_TPBZ_ pair are plain strings, stored without any check.
     */
    public void setTaxTypeCd(String v) throws JSONException {
        put("TAX_TYPE_CD", v);
    }

    public void setCardTpbzCd(String v) throws JSONException {
        put("CARD_TPBZ_CD", v);
    }

    public void setTranKindCd(String v) throws JSONException {
        put("TRAN_KIND_CD", v);
    }

    public void setCardTpbzNm(String v) throws JSONException {
        put("CARD_TPBZ_NM", v);
    }

    public void setTranKindNm(String v) throws JSONException {
        put("TRAN_KIND_NM", v);
    }

    /**
     * CAR_INFO stays a plain string in this class too, unlike ADVN_INFO and BIZTRP_INFO.
     */
    public void setCarInfo(String v) throws JSONException {
        put("CAR_INFO", v);
    }

    public void setTxDtm(String v) throws JSONException {
        put("TX_DTM", v);
    }

    /**
     * CURR_CD and CURR_NO are stored verbatim, and no conversion between OVRS_TX_AMT and any other
     * amount happens here.
     */
    public void setCurrCd(String v) throws JSONException {
        put("CURR_CD", v);
    }

    public void setTxGb(String v) throws JSONException {
        put("TX_GB", v);
    }

    public void setCurrNo(String v) throws JSONException {
        put("CURR_NO", v);
    }

    /**
     * ReceiptImageRequest uses the same TX_SEQ key. The two classes set it independently, so each
     * object has to be filled on its own.
     */
    public void setTxSeq(String v) throws JSONException {
        put("TX_SEQ", v);
    }
}
