/*
 * Wraps a Bundle of card-approval and receipt fields, keyed by BaseData's constants, so screens
 * can hand it to each other as Intent extras. Every read and write goes through one inner accessor
 * that reaches the enclosing object's bundle field at call time. A value set through any setter is
 * therefore seen by every getter on the same key, whichever alias field the accessor was reached
 * by. Getters return "" for absent keys through BaseData.getString. The constructors choose the
 * starting bundle: a new empty one, an Intent's extras, or a Bundle the caller supplies.
 */
package app.form.state;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Holds no state beyond the accessor and its aliases; all data lives in the inherited bundle, so
 * an equal object can be rebuilt on the receiving screen from the extras alone.
 */
public class ApprovalData extends BaseData {
    /**
     * Created after BaseData's constructor has set bundle, because field initializers run after
     * super(); the accessor reads bundle on each call anyway, so it also follows a later
     * reassignment of that field.
     */
    public ApprovalAccessor accessor = new ApprovalAccessor();
    /** The same accessor under the names screens reach it by. */
    public ApprovalAccessor params = accessor;
    /**
     * Fields initialize in textual order, so these copies must stay below accessor; moved above
     * it, they would hold null.
     */
    public ApprovalAccessor builder = accessor;
    public ApprovalAccessor receiptInfo = accessor;

    /**
     * Non-static, so each accessor is bound to one ApprovalData and stores nothing itself. Several
     * getters share a key and so always agree: getApprovalType and getTxGb read TX_GB; getAcctCd,
     * getKindCode and getTranKindCd read TRAN_KIND_CD; getMode and getOvrsGb read OVRS_GB;
     * getRemark and getApvAmt read APV_AMT.
     */
    public class ApprovalAccessor {
        /** The data object itself, for reading keys that have no getter. */
        public final ApprovalData owner = ApprovalData.this;
        /**
         * Same reference as owner; either one reaches getValue and getData.
         */
        public final ApprovalData base = ApprovalData.this;

        public ApprovalAccessor() {
        }

        /**
         * A third route to the enclosing instance itself, the same object as owner and base.
         */
        public ApprovalData getBaseData() {
            return ApprovalData.this;
        }

        /**
         * Reads the same CARD_CORP_CD entry as getCardCorpCd; it returns "" until a card company
         * code is stored.
         */
        public String getCardCorpCode() {
            return ApprovalData.this.getString(BaseData.KEY_CARD_CORP_CD);
        }

        /**
         * Writes CARD_CORP_CD, as setCardCorpCdValue also does. A null argument still leaves the
         * key present, so the getters then return null rather than "".
         */
        public void setCardCorpCd(String cardCorpCd) {
            ApprovalData.this.bundle.putString(BaseData.KEY_CARD_CORP_CD, cardCorpCd);
        }

        /** Transaction kind ("TX_GB"); "0" is a card approval, which the detail screen can edit. */
        public String getApprovalType() {
            // Reads the same TX_GB entry that setTxGb writes and getTxGb reads.
            return ApprovalData.this.getString(BaseData.KEY_TX_GB);
        }

        /**
         * Same APV_CAN_YN entry that setApvCanYn writes and getApvCanYn reads.
         */
        public String getCancelYn() {
            return ApprovalData.this.getString(BaseData.KEY_APV_CAN_YN);
        }

        /**
         * Alias of getApvDt on APV_DT. getApprovalTime, getApprovalNo and getApprovalSeq pair in
         * the same way with getApvTm, getApvNo and getApvSeq.
         */
        public String getApprovalDate() {
            return ApprovalData.this.getString(BaseData.KEY_APV_DT);
        }

        public String getApprovalTime() {
            return ApprovalData.this.getString(BaseData.KEY_APV_TM);
        }

        public String getApprovalNo() {
            return ApprovalData.this.getString(BaseData.KEY_APV_NO);
        }

        public String getApprovalSeq() {
            return ApprovalData.this.getString(BaseData.KEY_APV_SEQ);
        }

        /**
         * This accessor has no setter for MGMT_NO. It gets a value only from the incoming extras,
         * querySelectionValue or a write into getData(); otherwise "" comes back.
         */
        public String getMgmtNo() {
            return ApprovalData.this.getString(BaseData.KEY_MGMT_NO);
        }

        /** Add type ("ADD_GB"); "3" hides the detail screen's option menu. */
        public String getAddGbCode() {
            // Read-only here, like MGMT_NO; an absent ADD_GB gives "".
            return ApprovalData.this.getString(BaseData.KEY_ADD_GB);
        }

        /** Account (transaction kind) code and name chosen for the receipt. */
        public String getAcctCd() {
            // Reads TRAN_KIND_CD, the key shared with getKindCode and getTranKindCd, so one
            // setTranKindCd call changes all three results.
            return ApprovalData.this.getString(BaseData.KEY_TRAN_KIND_CD);
        }

        public String getAcctCdNm() {
            // Reads TRAN_KIND_NM, shared with getKindName and getTranKindNm.
            return ApprovalData.this.getString(BaseData.KEY_TRAN_KIND_NM);
        }

        public String getKindCode() {
            return ApprovalData.this.getString(BaseData.KEY_TRAN_KIND_CD);
        }

        public String getKindName() {
            return ApprovalData.this.getString(BaseData.KEY_TRAN_KIND_NM);
        }

        public String getRcptShtYn() {
            // No setter writes RCPT_SHT_YN in this accessor; the value comes with the extras or is
            // "".
            return ApprovalData.this.getString(BaseData.KEY_RCPT_SHT_YN);
        }

        public String getRcptBizCsteYn() {
            // Read-only, like RCPT_SHT_YN; "" when absent.
            return ApprovalData.this.getString(BaseData.KEY_RCPT_BIZ_CSTE_YN);
        }

        /** Create-screen mode, the receipt menu's "OVRS_GB": "0" or "" domestic, "1" overseas. */
        public String getMode() {
            // Reads the entry that setOvrsGb writes, so storing "1" there changes what this
            // returns.
            return ApprovalData.this.getString(BaseData.KEY_OVRS_GB);
        }

        public String getCardYn() {
            // CARD_YN has no setter here; "" when absent.
            return ApprovalData.this.getString(BaseData.KEY_CARD_YN);
        }

        /** Stored image URL of an etc receipt being edited ("ETC_RCPT_IMG_URL", as the list sets it). */
        public String getOtherValue() {
            // Shares its key with getEtcRcptImgUrl and setEtcRcptImgUrl.
            return ApprovalData.this.getString(BaseData.KEY_ETC_RCPT_IMG_URL);
        }

        public String getTxSeq() {
            // TX_SEQ is read-only in this accessor; "" when absent.
            return ApprovalData.this.getString(BaseData.KEY_TX_SEQ);
        }

        /** Amount of the receipt being edited ("APV_AMT"). */
        public String getRemark() {
            // Returns the APV_AMT text exactly as stored, the same value as getApvAmt; no number
            // parsing is done.
            return ApprovalData.this.getString(BaseData.KEY_APV_AMT);
        }

        /** Stores a value chosen on a selection screen under its key. */
        public void querySelectionValue(String key, String value) {
            // Accepts any key, including keys that have named setters, so passing
            // BaseData.KEY_APV_AMT here replaces what getApvAmt and getRemark return. A later put
            // on the same key overwrites the earlier value.
            ApprovalData.this.bundle.putString(key, value);
        }

        public void setDetailCode(String detailCode) {
            // DETAIL_CD has no getter here; it is written only for the receiving side to read by
            // key.
            ApprovalData.this.bundle.putString(BaseData.KEY_DETAIL_CD, detailCode);
        }

        public String getApprSeqNo() {
            return ApprovalData.this.getString(BaseData.KEY_APPR_SEQ_NO);
        }

        public void setApprSeqNo(String apprSeqNo) {
            ApprovalData.this.bundle.putString(BaseData.KEY_APPR_SEQ_NO, apprSeqNo);
        }

        public String getRcptTxSts() {
            return ApprovalData.this.getString(BaseData.KEY_RCPT_TX_STS);
        }

        public void setRcptTxSts(String rcptTxSts) {
            ApprovalData.this.bundle.putString(BaseData.KEY_RCPT_TX_STS, rcptTxSts);
        }

        public String getRcptRfsSts() {
            return ApprovalData.this.getString(BaseData.KEY_RCPT_RFS_STS);
        }

        public void setRcptRfsSts(String rcptRfsSts) {
            ApprovalData.this.bundle.putString(BaseData.KEY_RCPT_RFS_STS, rcptRfsSts);
        }

        public void setSingleSelect(boolean singleSelect) {
            // Stored as a boolean, not text, so getValue(KEY_SINGLE_SELECT) returns null rather
            // than "true"; it must be read back with Bundle.getBoolean.
            ApprovalData.this.bundle.putBoolean(BaseData.KEY_SINGLE_SELECT, Boolean.valueOf(singleSelect).booleanValue());
        }

        public void setTitle(String title) {
            // TITLE is write-only in this accessor.
            ApprovalData.this.bundle.putString(BaseData.KEY_TITLE, title);
        }

        public String getOvrsGb() {
            return ApprovalData.this.getString(BaseData.KEY_OVRS_GB);
        }

        public void setOvrsGb(String ovrsGb) {
            // Also changes getMode, which reads the same OVRS_GB entry.
            ApprovalData.this.bundle.putString(BaseData.KEY_OVRS_GB, ovrsGb);
        }

        public String getCardCorpCd() {
            return ApprovalData.this.getString(BaseData.KEY_CARD_CORP_CD);
        }

        public void setCardCorpCdValue(String cardCorpCdValue) {
            // Same effect as setCardCorpCd; whichever of the two is called last wins.
            ApprovalData.this.bundle.putString(BaseData.KEY_CARD_CORP_CD, cardCorpCdValue);
        }

        public void setCardNickNm(String cardNickNm) {
            ApprovalData.this.bundle.putString(BaseData.KEY_CARD_NICK_NM, cardNickNm);
        }

        public String getCardNo() {
            return ApprovalData.this.getString(BaseData.KEY_CARD_NO);
        }

        public void setCardNo(String cardNo) {
            ApprovalData.this.bundle.putString(BaseData.KEY_CARD_NO, cardNo);
        }

        public String getReceiptType() {
            // RECEIPT_TYPE has no setter here; "" when absent.
            return ApprovalData.this.getString(BaseData.KEY_RECEIPT_TYPE);
        }

        public String getTxGb() {
            return ApprovalData.this.getString(BaseData.KEY_TX_GB);
        }

        public void setTxGb(String txGb) {
            // Changes what getApprovalType returns as well.
            ApprovalData.this.bundle.putString(BaseData.KEY_TX_GB, txGb);
        }

        public String getImgYn() {
            return ApprovalData.this.getString(BaseData.KEY_IMG_YN);
        }

        public void setImgYn(String imgYn) {
            ApprovalData.this.bundle.putString(BaseData.KEY_IMG_YN, imgYn);
        }

        public void setInqGrp(String inqGrp) {
            ApprovalData.this.bundle.putString(BaseData.KEY_INQ_GRP, inqGrp);
        }

        public String getApvDt() {
            return ApprovalData.this.getString(BaseData.KEY_APV_DT);
        }

        public void setApvDt(String apvDt) {
            // Stored as given with no format check, so getApprovalDate and getApvDt return exactly
            // this text.
            ApprovalData.this.bundle.putString(BaseData.KEY_APV_DT, apvDt);
        }

        public String getApvTm() {
            return ApprovalData.this.getString(BaseData.KEY_APV_TM);
        }

        public void setApvTm(String apvTm) {
            ApprovalData.this.bundle.putString(BaseData.KEY_APV_TM, apvTm);
        }

        public String getApvNo() {
            return ApprovalData.this.getString(BaseData.KEY_APV_NO);
        }

        public void setApvNo(String apvNo) {
            ApprovalData.this.bundle.putString(BaseData.KEY_APV_NO, apvNo);
        }

        public String getMestBizNo() {
            return ApprovalData.this.getString(BaseData.KEY_MEST_BIZ_NO);
        }

        public void setMestBizNo(String mestBizNo) {
            ApprovalData.this.bundle.putString(BaseData.KEY_MEST_BIZ_NO, mestBizNo);
        }

        public String getApvAmt() {
            return ApprovalData.this.getString(BaseData.KEY_APV_AMT);
        }

        public void setApvAmt(String apvAmt) {
            ApprovalData.this.bundle.putString(BaseData.KEY_APV_AMT, apvAmt);
        }

        public String getClsYn() {
            return ApprovalData.this.getString(BaseData.KEY_CLS_YN);
        }

        public void setClsYn(String clsYn) {
            ApprovalData.this.bundle.putString(BaseData.KEY_CLS_YN, clsYn);
        }

        public String getMestNm() {
            return ApprovalData.this.getString(BaseData.KEY_MEST_NM);
        }

        public void setMestNm(String mestNm) {
            ApprovalData.this.bundle.putString(BaseData.KEY_MEST_NM, mestNm);
        }

        public void setOvrsPurchDt(String ovrsPurchDt) {
            // Write-only key, like the other overseas purchase setters below; nothing in this
            // accessor reads them back.
            ApprovalData.this.bundle.putString(BaseData.KEY_OVRS_PURCH_DT, ovrsPurchDt);
        }

        public String getCurrCd() {
            return ApprovalData.this.getString(BaseData.KEY_CURR_CD);
        }

        public void setCurrCd(String currCd) {
            ApprovalData.this.bundle.putString(BaseData.KEY_CURR_CD, currCd);
        }

        public void setOvrsTxAmt(String ovrsTxAmt) {
            ApprovalData.this.bundle.putString(BaseData.KEY_OVRS_TX_AMT, ovrsTxAmt);
        }

        public String getApvCanYn() {
            return ApprovalData.this.getString(BaseData.KEY_APV_CAN_YN);
        }

        public void setApvCanYn(String apvCanYn) {
            // Changes the result of getCancelYn as well.
            ApprovalData.this.bundle.putString(BaseData.KEY_APV_CAN_YN, apvCanYn);
        }

        public String getEtcImgYn() {
            return ApprovalData.this.getString(BaseData.KEY_ETC_IMG_YN);
        }

        public void setEtcImgYn(String etcImgYn) {
            ApprovalData.this.bundle.putString(BaseData.KEY_ETC_IMG_YN, etcImgYn);
        }

        public String getEtcRcptImgUrl() {
            return ApprovalData.this.getString(BaseData.KEY_ETC_RCPT_IMG_URL);
        }

        public void setEtcRcptImgUrl(String etcRcptImgUrl) {
            ApprovalData.this.bundle.putString(BaseData.KEY_ETC_RCPT_IMG_URL, etcRcptImgUrl);
        }

        public void setEtcRegYn(String etcRegYn) {
            ApprovalData.this.bundle.putString(BaseData.KEY_ETC_REG_YN, etcRegYn);
        }

        public String getTranKindCd() {
            return ApprovalData.this.getString(BaseData.KEY_TRAN_KIND_CD);
        }

        public void setTranKindCd(String tranKindCd) {
            // Updates the code that getAcctCd, getKindCode and getTranKindCd return at once. The
            // name under TRAN_KIND_NM is left untouched and has to be set separately with
            // setTranKindNm.
            ApprovalData.this.bundle.putString(BaseData.KEY_TRAN_KIND_CD, tranKindCd);
        }

        public String getTranKindNm() {
            return ApprovalData.this.getString(BaseData.KEY_TRAN_KIND_NM);
        }

        public void setTranKindNm(String tranKindNm) {
            ApprovalData.this.bundle.putString(BaseData.KEY_TRAN_KIND_NM, tranKindNm);
        }

        public void setMestNo(String mestNo) {
            ApprovalData.this.bundle.putString(BaseData.KEY_MEST_NO, mestNo);
        }

        public String getMestNo() {
            return ApprovalData.this.getString(BaseData.KEY_MEST_NO);
        }

        public void setOvrsCurrCd(String ovrsCurrCd) {
            // OVRS_CURR_CD is a separate entry from CURR_CD and RCPT_OVRS_CURR_CD; writing one
            // leaves the other two as they were.
            ApprovalData.this.bundle.putString(BaseData.KEY_OVRS_CURR_CD, ovrsCurrCd);
        }

        public void setDocNo(String docNo) {
            ApprovalData.this.bundle.putString(BaseData.KEY_DOC_NO, docNo);
        }

        public String getApvCanDt() {
            return ApprovalData.this.getString(BaseData.KEY_APV_CAN_DT);
        }

        public void setApvCanDt(String apvCanDt) {
            ApprovalData.this.bundle.putString(BaseData.KEY_APV_CAN_DT, apvCanDt);
        }

        public String getApvSeq() {
            return ApprovalData.this.getString(BaseData.KEY_APV_SEQ);
        }

        public void setApvSeq(String apvSeq) {
            ApprovalData.this.bundle.putString(BaseData.KEY_APV_SEQ, apvSeq);
        }

        public void setRcptOvrsCurrCd(String rcptOvrsCurrCd) {
            ApprovalData.this.bundle.putString(BaseData.KEY_RCPT_OVRS_CURR_CD, rcptOvrsCurrCd);
        }

        public void setRcptOvrsPurchAmt(String rcptOvrsPurchAmt) {
            ApprovalData.this.bundle.putString(BaseData.KEY_RCPT_OVRS_PURCH_AMT, rcptOvrsPurchAmt);
        }

        public String getPppApprGb() {
            return ApprovalData.this.getString(BaseData.KEY_PPP_APPR_GB);
        }

        public void setPppApprGb(String pppApprGb) {
            ApprovalData.this.bundle.putString(BaseData.KEY_PPP_APPR_GB, pppApprGb);
        }

        public String getPppApprSts() {
            return ApprovalData.this.getString(BaseData.KEY_PPP_APPR_STS);
        }

        public void setPppApprSts(String pppApprSts) {
            ApprovalData.this.bundle.putString(BaseData.KEY_PPP_APPR_STS, pppApprSts);
        }

        public void setPurchAmt(String purchAmt) {
            // PURCH_AMT, PURCH_CONV_FEE, PURCH_EXRATE and PURCH_USD_AMT are stored as independent
            // texts; nothing here derives one from another.
            ApprovalData.this.bundle.putString(BaseData.KEY_PURCH_AMT, purchAmt);
        }

        public void setPurchConvFee(String purchConvFee) {
            ApprovalData.this.bundle.putString(BaseData.KEY_PURCH_CONV_FEE, purchConvFee);
        }

        public void setPurchExrate(String purchExrate) {
            ApprovalData.this.bundle.putString(BaseData.KEY_PURCH_EXRATE, purchExrate);
        }

        public void setPurchUsdAmt(String purchUsdAmt) {
            ApprovalData.this.bundle.putString(BaseData.KEY_PURCH_USD_AMT, purchUsdAmt);
        }
    }

    /**
     * Starts with an empty bundle, for building extras to send.
     */
    public ApprovalData(Context context) {
        super(context);
    }

    /** The extras bundle itself, for adding keys before it is put on an Intent. */
    public Bundle getData() {
        // Returns the live bundle, so entries added to it show up at once in the accessor's
        // getters.
        return this.bundle;
    }

    public String getValue(String key) {
        // Same as getString: "" when the key is absent, and null when the key holds null or a
        // non-String value.
        return getString(key);
    }

    public ApprovalData(Activity activity, Intent intent) {
        // Adopts the Intent's extras, or an empty bundle when the Intent has none.
        super(activity, intent);
    }

    public ApprovalData(Activity activity, Bundle bundle) {
        // Keeps the given Bundle itself, so later writes through the accessor change the caller's
        // Bundle too; null gives a new empty one.
        super(activity, bundle);
    }
}
