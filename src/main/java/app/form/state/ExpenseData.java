package app.form.state;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Bundle wrapper with no typed accessors; the holder is empty.
 */
public class ExpenseData extends BaseData {
    public ExpenseHolder accessor = new ExpenseHolder();

    public class ExpenseHolder {
        /** The data object itself, so writers can reach its bundle through the holder. */
        public final ExpenseData data = ExpenseData.this;

        public ExpenseHolder() {
        }
    }

    /** Transaction code of a failed request ("TRAND_CD"). */
    public String getRequestTrand() {
        return getString("TRAND_CD");
    }

    /** Error code of a failed request ("ERROR_CD"), e.g. T003, T005 or the server's RSLT_CD. */
    public String getErrorCode() {
        return getString("ERROR_CD");
    }

    /** Error message of a failed request ("ERROR_NM"). */
    public String getErrorName() {
        return getString("ERROR_NM");
    }

    public ExpenseData(Context context) {
        super(context);
    }

    public ExpenseData(Activity activity, Intent intent) {
        super(activity, intent);
    }
}
