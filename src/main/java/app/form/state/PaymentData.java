package app.form.state;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Carries a Bundle only; the holder adds no typed fields.
 */
public class PaymentData extends BaseData {
    public PaymentHolder accessor = new PaymentHolder();

    public class PaymentHolder {
        public PaymentHolder() {
        }
    }

    public PaymentData(Context context) {
        super(context);
    }

    public PaymentData(Activity activity, Intent intent) {
        super(activity, intent);
    }
}
