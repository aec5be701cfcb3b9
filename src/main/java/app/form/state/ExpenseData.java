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
        public ExpenseHolder() {
        }
    }

    public ExpenseData(Context context) {
        super(context);
    }

    public ExpenseData(Activity activity, Intent intent) {
        super(activity, intent);
    }
}
