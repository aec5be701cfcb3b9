/*
 * Gson-mapped card approval row that also carries per-row list display state. The annotated string
 * fields take the reply's keys verbatim, with no conversion, so dates, times, amounts and Y/N
 * flags all stay text. The unannotated int and boolean fields hold check, selection, enable and
 * long-click state, which callers change after parsing. CardInquiryResponse and InquiryPage hold
 * these rows in their INQ_ITRN_SUB lists.
 */
package app.receipt.card;

import app.approval.BizTripCost;
import com.google.gson.annotations.SerializedName;

public class CardApprovalRecord {
    /**
     * These fields have no SerializedName, so Gson fills them only from keys spelled exactly like
     * the field names. Otherwise they keep their defaults: zero or false.
     */
    public int rowId;
    public int groupIndex;
    public int viewType;

    public boolean checked;
    public boolean selected;
    /**
     * Starts true, so a row counts as enabled unless a caller, or a key named enabled, turns it
     * off.
     */
    public boolean enabled = true;
    public boolean longClicked;

    @SerializedName("CARD_CORP_CD")
    public String cardCorpCd;

    @SerializedName("CARD_NO")
    public String cardNo;

    @SerializedName("CARD_ORG_NM")
    public String cardOrgNm;

    @SerializedName("APV_DT")
    public String apvDt;

    @SerializedName("APV_SEQ")
    public String apvSeq;

    @SerializedName("APV_TM")
    public String apvTm;

    @SerializedName("APV_NO")
    public String apvNo;

    /**
     * Amounts such as this stay as the reply's text, and parsing and null handling fall to
     * callers.
     */
    @SerializedName("APV_AMT")
    public String apvAmt;

    /**
     * Y/N-style flags like this one are strings, so tests must compare text. A missing key gives
     * null, not N.
     */
    @SerializedName("APV_CAN_YN")
    public String apvCanYn;

    @SerializedName("APV_CAN_DT")
    public String apvCanDt;

    @SerializedName("ITLM_MMS_CNT")
    public String itlmMmsCnt;

    @SerializedName("SETL_SCHE_DT")
    public String setlScheDt;

    @SerializedName("MEST_NM")
    public String mestNm;

    @SerializedName("MEST_NO")
    public String mestNo;

    @SerializedName("MEST_BIZ_NO")
    public String mestBizNo;

    @SerializedName("RCPT_TX_STS")
    public String rcptTxSts;

    @SerializedName("RCPT_RFS_STS")
    public String rcptRfsSts;

    @SerializedName("CARD_NICK_NM")
    public String cardNickNm;

    /**
     * Bound to DAY_NM; the Java name differs from the key.
     */
    @SerializedName("DAY_NM")
    public String dayName;

    @SerializedName("TRAN_KIND_CD")
    public String tranKindCd;

    @SerializedName("TRAN_KIND_NM")
    public String tranKindNm;

    @SerializedName("PPP_APPR_STS")
    public String pppApprSts;

    @SerializedName("PPP_APPR_GB")
    public String pppApprGb;

    @SerializedName("APPR_SEQ_NO")
    public String apprSeqNo;

    @SerializedName("DOC_NO")
    public String docNo;

    @SerializedName("INQ_GRP")
    public String inqGrp;

    @SerializedName("TX_GB")
    public String txGb;

    @SerializedName("ETC_REG_YN")
    public String etcRegYn;

    @SerializedName("ETC_IMG_YN")
    public String etcImgYn;

    @SerializedName("ETC_RCPT_IMG_URL")
    public String etcRcptImgUrl;

    @SerializedName("CURR_CD")
    public String currCd;

    @SerializedName("OVRS_TX_AMT")
    public String ovrsTxAmt;

    @SerializedName("IMG_YN")
    public String imgYn;

    @SerializedName("PRVCD_OVRS_GB")
    public String prvcdOvrsGb;

    @SerializedName("OVRS_CURR_CD")
    public String ovrsCurrCd;

    @SerializedName("OVRS_PURCH_DT")
    public String ovrsPurchDt;

    @SerializedName("RCPT_OVRS_CURR_CD")
    public String rcptOvrsCurrCd;

    @SerializedName("RCPT_OVRS_PURCH_AMT")
    public String rcptOvrsPurchAmt;

    @SerializedName("PURCH_USD_AMT")
    public String purchUsdAmt;

    @SerializedName("PURCH_EXRATE")
    public String purchExrate;

    @SerializedName("PURCH_AMT")
    public String purchAmt;

    @SerializedName("PURCH_CONV_FEE")
    public String purchConvFee;

    // Merchant and amount details some replies carry; read when a receipt is opened from a document.
    @SerializedName("MEST_TEL_NO")
    public String mestTelNo;
    @SerializedName("MEST_ADDR")
    public String mestAddr;
    @SerializedName("MEST_REPR_NM")
    public String mestReprNm;
    @SerializedName("VAT_AMT")
    public String vatAmt;
    @SerializedName("SPLY_AMT")
    public String splyAmt;
    @SerializedName("SVC_AMT")
    public String svcAmt;
    /**
     * Bound to APV_STS, whose name differs from apprStatus.
     */
    @SerializedName("APV_STS")
    public String apprStatus;
    @SerializedName("TAX_TYPE_CD")
    public String taxTypeCd;
    @SerializedName("MCC_NM")
    public String mccNm;
    @SerializedName("MCC_CD")
    public String mccCd;
    @SerializedName("SUMMARY")
    public String summary;
    @SerializedName("CLS_YN")
    public String clsYn;

    /**
     * Bean-style accessor; the field is also public, so reading either way gives the same value.
     */
    public String getClsYn() {
        return clsYn;
    }

    /**
     * This field has no SerializedName, so it stays null unless the JSON has a transCost object
     * shaped like BizTripCost.
     */
    public BizTripCost transCost;

    public String getTranKindNm() {
        return tranKindNm;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Gson calls this no-arg constructor, so field initializers run and enabled starts true for
     * parsed rows. If the class declared only constructors that take arguments, Gson could create
     * instances without running initializers, and enabled would read false.
     */
    public CardApprovalRecord() {
    }

    @Override
    public String toString() {
        // Prints the row id, the check flag and the long-click flag, then the mapped fields
        // through IMG_YN. It leaves out selected, enabled, groupIndex, viewType, transCost and
        // every field from PRVCD_OVRS_GB onward.
        return "L002_REC{" +
                "ID=" + rowId +
                ", isCheck=" + checked +
                ", isLongClick=" + longClicked +
                ", CARD_CORP_CD='" + cardCorpCd + '\'' +
                ", CARD_NO='" + cardNo + '\'' +
                ", CARD_ORG_NM='" + cardOrgNm + '\'' +
                ", APV_DT='" + apvDt + '\'' +
                ", APV_SEQ='" + apvSeq + '\'' +
                ", APV_TM='" + apvTm + '\'' +
                ", APV_NO='" + apvNo + '\'' +
                ", APV_AMT='" + apvAmt + '\'' +
                ", APV_CAN_YN='" + apvCanYn + '\'' +
                ", APV_CAN_DT='" + apvCanDt + '\'' +
                ", ITLM_MMS_CNT='" + itlmMmsCnt + '\'' +
                ", SETL_SCHE_DT='" + setlScheDt + '\'' +
                ", MEST_NM='" + mestNm + '\'' +
                ", MEST_NO='" + mestNo + '\'' +
                ", MEST_BIZ_NO='" + mestBizNo + '\'' +
                ", RCPT_TX_STS='" + rcptTxSts + '\'' +
                ", RCPT_RFS_STS='" + rcptRfsSts + '\'' +
                ", CARD_NICK_NM='" + cardNickNm + '\'' +
                ", DAY_NM='" + dayName + '\'' +
                ", TRAN_KIND_CD='" + tranKindCd + '\'' +
                ", TRAN_KIND_NM='" + tranKindNm + '\'' +
                ", PPP_APPR_STS='" + pppApprSts + '\'' +
                ", PPP_APPR_GB='" + pppApprGb + '\'' +
                ", APPR_SEQ_NO='" + apprSeqNo + '\'' +
                ", DOC_NO='" + docNo + '\'' +
                ", INQ_GRP='" + inqGrp + '\'' +
                ", TX_GB='" + txGb + '\'' +
                ", ETC_REG_YN='" + etcRegYn + '\'' +
                ", ETC_IMG_YN='" + etcImgYn + '\'' +
                ", ETC_RCPT_IMG_URL='" + etcRcptImgUrl + '\'' +
                ", CURR_CD='" + currCd + '\'' +
                ", OVRS_TX_AMT='" + ovrsTxAmt + '\'' +
                ", IMG_YN='" + imgYn + '\'' +
                '}';
    }
}
