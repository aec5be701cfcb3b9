/*
 * Base for the screen data classes. It holds a single Bundle of string, int and boolean entries,
 * stored under the key constants below, that screens pass as Intent extras. Every constructor
 * leaves bundle non-null, using the Intent's extras, a caller's Bundle, or a new empty one.
 * Subclasses read through getString and write straight into bundle, so the getters and setters of
 * one instance share this state.
 */
package app.form.state;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class BaseData {
    /**
     * Each constant's text is the actual bundle key; a value written under one text can be read
     * only under that same text.
     */
    public static final String KEY_APPR_SEQ_NO = "APPR_SEQ_NO";
    public static final String KEY_APV_AMT = "APV_AMT";
    public static final String KEY_APV_CAN_DT = "APV_CAN_DT";
    public static final String KEY_APV_CAN_YN = "APV_CAN_YN";
    public static final String KEY_APV_DT = "APV_DT";
    public static final String KEY_APV_NO = "APV_NO";
    public static final String KEY_APV_SEQ = "APV_SEQ";
    public static final String KEY_APV_TM = "APV_TM";
    public static final String KEY_CARD_CORP_CD = "CARD_CORP_CD";
    public static final String KEY_CARD_GB = "CARD_GB";
    /**
     * The stored key is LST_INQ_DT, without the CARD_ prefix that the constant name carries.
     */
    public static final String KEY_CARD_LST_INQ_DT = "LST_INQ_DT";
    public static final String KEY_CARD_NICK_NM = "CARD_NICK_NM";
    public static final String KEY_CARD_NO = "CARD_NO";
    public static final String KEY_CARD_ORG_NM = "CARD_ORG_NM";
    /**
     * Likewise stored as USE_HANDO, not under the constant's name.
     */
    public static final String KEY_CARD_USE_HANDO = "USE_HANDO";
    public static final String KEY_CLS_YN = "CLS_YN";
    public static final String KEY_CURR_CD = "CURR_CD";
    public static final String KEY_DOC_NO = "DOC_NO";
    public static final String KEY_ETC_IMG_YN = "ETC_IMG_YN";
    public static final String KEY_ETC_RCPT_IMG_URL = "ETC_RCPT_IMG_URL";
    public static final String KEY_ETC_REG_YN = "ETC_REG_YN";
    public static final String KEY_IMG_YN = "IMG_YN";
    public static final String KEY_INQ_GRP = "INQ_GRP";
    public static final String KEY_MEST_BIZ_NO = "MEST_BIZ_NO";
    public static final String KEY_MEST_NM = "MEST_NM";
    public static final String KEY_MEST_NO = "MEST_NO";
    public static final String KEY_OVRS_CURR_CD = "OVRS_CURR_CD";
    public static final String KEY_OVRS_GB = "OVRS_GB";
    public static final String KEY_OVRS_PURCH_DT = "OVRS_PURCH_DT";
    public static final String KEY_OVRS_TX_AMT = "OVRS_TX_AMT";
    public static final String KEY_PHOTO_CURRENTITEM = "PHOTO_CURRENTITEM";
    public static final String KEY_PPP_APPR_GB = "PPP_APPR_GB";
    public static final String KEY_PPP_APPR_STS = "PPP_APPR_STS";
    public static final String KEY_PURCH_AMT = "PURCH_AMT";
    public static final String KEY_PURCH_CONV_FEE = "PURCH_CONV_FEE";
    public static final String KEY_PURCH_EXRATE = "PURCH_EXRATE";
    public static final String KEY_PURCH_USD_AMT = "PURCH_USD_AMT";
    public static final String KEY_RCPT_OVRS_CURR_CD = "RCPT_OVRS_CURR_CD";
    public static final String KEY_RCPT_OVRS_PURCH_AMT = "RCPT_OVRS_PURCH_AMT";
    public static final String KEY_RCPT_RFS_STS = "RCPT_RFS_STS";
    public static final String KEY_RCPT_TX_STS = "RCPT_TX_STS";
    public static final String KEY_RECEIPT_TYPE = "RECEIPT_TYPE";
    public static final String KEY_RESULT_CD = "RESULT_CD";
    public static final String KEY_ROUTE_ID = "ROUTE_ID";
    public static final String KEY_SINGLE_SELECT = "SINGLE_SELECT";
    public static final String KEY_TITLE = "TITLE";
    public static final String KEY_TRAN_KIND_CD = "TRAN_KIND_CD";
    public static final String KEY_TRAN_KIND_NM = "TRAN_KIND_NM";
    public static final String KEY_TX_GB = "TX_GB";
    public static final String KEY_ADD_GB = "ADD_GB";
    public static final String KEY_CARD_NM = "CARD_NM";
    public static final String KEY_CARD_START = "CARD_START";
    public static final String KEY_CARD_YN = "CARD_YN";
    public static final String KEY_DETAIL_CD = "DETAIL_CD";
    public static final String KEY_MGMT_NO = "MGMT_NO";
    public static final String KEY_RCPT_BIZ_CSTE_YN = "RCPT_BIZ_CSTE_YN";
    public static final String KEY_RCPT_SHT_YN = "RCPT_SHT_YN";
    public static final String KEY_RCPT_USER_REC = "RCPT_USER_REC";
    public static final String KEY_TX_SEQ = "TX_SEQ";
    /**
     * Public and non-null after construction. Subclass accessors read this field on every call, so
     * reassigning it redirects them, while fields copied from it at construction, such as
     * ResultData.extras, keep the old Bundle.
     */
    public Bundle bundle;

    /**
     * The Intent must not be null, or the getExtras call throws; an Intent without extras yields
     * an empty bundle.
     */
    public BaseData(Context context, Intent intent) {
        this.bundle = intent.getExtras() != null ? intent.getExtras() : new Bundle();
    }

    /**
     * Keeps the caller's Bundle itself rather than a copy, so writes through this object show up
     * in it.
     */
    public BaseData(Context context, Bundle bundle2) {
        if (bundle2 != null) {
            this.bundle = bundle2;
        } else {
            this.bundle = new Bundle();
        }
    }

    public BaseData(Context context) {
        // Fresh, empty bundle; every getString returns "" until keys are put.
        this.bundle = new Bundle();
    }

    /**
     * Tells absence apart from presence. A missing key gives "", but a key stored with null or
     * with a non-String value gives null. For example, after putInt(KEY_RESULT_CD, 1),
     * getString(KEY_RESULT_CD) returns null.
     */
    public String getString(String name) {
        if (!this.bundle.containsKey(name)) {
            return "";
        }
        return this.bundle.getString(name);
    }

    /**
     * Returns the live bundle, the same object subclasses write into.
     */
    public Bundle getBundle() {
        return this.bundle;
    }
}
