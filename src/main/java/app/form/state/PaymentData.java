/*
 * Read-only view of a card approval's identifiers and its receipt users, taken from a Bundle; each
 * getter returns "" for an absent key. PaymentHolder adds nothing, so values have to be written
 * through bundle directly.
 */
package app.form.state;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class PaymentData extends BaseData {
    public PaymentHolder accessor = new PaymentHolder();

    public class PaymentHolder {
        public PaymentHolder() {
        }
    }

    public PaymentData(Context context) {
        super(context);
    }

    public String getCardCorpCode() {
        return getString(KEY_CARD_CORP_CD);
    }

    public String getCardNo() {
        return getString(KEY_CARD_NO);
    }

    public String getApprovalDate() {
        return getString(KEY_APV_DT);
    }

    public String getApprovalSeq() {
        return getString(KEY_APV_SEQ);
    }

    public String getApprovalTime() {
        return getString(KEY_APV_TM);
    }

    public String getApprovalNumber() {
        return getString(KEY_APV_NO);
    }

    /** Receipt users as a JSON array text. */
    public String getRCPT_USER_REC() {
        // Returned as raw text; parsing it into a JSON array is left to the caller.
        return getString(KEY_RCPT_USER_REC);
    }

    public PaymentData(Activity activity, Intent intent) {
        super(activity, intent);
    }
}
