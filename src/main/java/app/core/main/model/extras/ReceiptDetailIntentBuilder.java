/*
 * Collects one card approval's fields as String entries in the Bundle inherited from BaseData, and
 * the receipt detail screen reads them back by the same keys. The inner Accessor has one setter
 * per field, and each setter is a single putString. A later call with the same key therefore
 * replaces the earlier value, and a null argument is stored as a null entry. Setter names do not
 * always match their keys, so check the key, not the method name, when adding or reading a field.
 */
package app.core.main.model.extras;

import android.content.Context;

import app.form.state.BaseData;

/**
 * Extras that open the receipt detail screen for one card approval. Values go into the shared
 * Bundle under the keys the detail screen reads (the BaseData keys where one exists, otherwise the
 * server field name).
 */
public class ReceiptDetailIntentBuilder extends BaseData {

    /**
     * One Accessor is created with each builder, and all its setters write into that builder's
     * bundle.
     */
    public Accessor accessor = new Accessor();

    /**
     * Non-static, so every setter reaches the enclosing builder's bundle through
     * ReceiptDetailIntentBuilder.this.
     */
    public class Accessor {
        public void setCardNo(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString(BaseData.KEY_CARD_NO, value);
        }

        public void setApprDt(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString(BaseData.KEY_APV_DT, value);
        }

        public void setApprTm(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString(BaseData.KEY_APV_TM, value);
        }

        public void setApprNo(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString(BaseData.KEY_APV_NO, value);
        }

        public void setApprAmt(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString(BaseData.KEY_APV_AMT, value);
        }

        /**
         * The name and the key differ here: setPrvcdOvrsGb writes KEY_OVRS_GB.
         */
        public void setPrvcdOvrsGb(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString(BaseData.KEY_OVRS_GB, value);
        }

        public void setMestNm(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString(BaseData.KEY_MEST_NM, value);
        }

        public void setMestBizNo(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString(BaseData.KEY_MEST_BIZ_NO, value);
        }

        /**
         * This field and several below have no BaseData key and use a literal field name instead.
         * A misspelled string here means the detail screen finds nothing under the key it reads.
         */
        public void setMestTelNo(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString("MEST_TEL_NO", value);
        }

        public void setMestAddr(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString("MEST_ADDR", value);
        }

        public void setMestReprNm(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString("MEST_REPR_NM", value);
        }

        public void setVatAmt(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString("VAT_AMT", value);
        }

        public void setCardCorpCd(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString(BaseData.KEY_CARD_CORP_CD, value);
        }

        public void setSplyAmt(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString("SPLY_AMT", value);
        }

        public void setSvcAmt(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString("SVC_AMT", value);
        }

        /**
         * The status goes under the literal APV_STS, while the cancel flag below uses the constant
         * KEY_APV_CAN_YN.
         */
        public void setApprStatus(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString("APV_STS", value);
        }

        public void setCnclYn(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString(BaseData.KEY_APV_CAN_YN, value);
        }

        public void setTaxTypeCd(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString("TAX_TYPE_CD", value);
        }

        public void setMccNm(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString("MCC_NM", value);
        }

        public void setMccCd(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString("MCC_CD", value);
        }

        public void setCurrCd(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString(BaseData.KEY_CURR_CD, value);
        }

        /**
         * The foreign amount goes under KEY_OVRS_TX_AMT, apart from setApprAmt's KEY_APV_AMT.
         */
        public void setOvrsAmt(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString(BaseData.KEY_OVRS_TX_AMT, value);
        }

        /**
         * The usage code and name are stored under the transaction-kind keys KEY_TRAN_KIND_CD and
         * KEY_TRAN_KIND_NM.
         */
        public void setUsageCd(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString(BaseData.KEY_TRAN_KIND_CD, value);
        }

        public void setUsageNm(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString(BaseData.KEY_TRAN_KIND_NM, value);
        }

        public void setSummary(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString("SUMMARY", value);
        }

        /**
         * The receipt sequence goes under KEY_APPR_SEQ_NO, an approval-named key.
         */
        public void setRcptSeq(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString(BaseData.KEY_APPR_SEQ_NO, value);
        }

        public void setDocuNo(String value) {
            ReceiptDetailIntentBuilder.this.bundle.putString(BaseData.KEY_DOC_NO, value);
        }
    }

    /**
     * Hands the context to BaseData's constructor, which provides the bundle the setters fill.
     */
    public ReceiptDetailIntentBuilder(Context context) {
        super(context);
    }
}
