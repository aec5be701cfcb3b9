package app.form.state;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Bundle-only data class; the holder declares nothing.
 */
public class TripData extends BaseData {
    public TripHolder accessor = new TripHolder();

    public class TripHolder {
        public TripHolder() {
        }
    }

    /** Push control code ("CONTROL_CD"); "04" is a notice push. */
    public String getControlCode() {
        return getString("CONTROL_CD");
    }

    /** Text of the push ("DISPLAY_MESSAGE"). */
    public String getDisplayMessage() {
        return getString("DISPLAY_MESSAGE");
    }

    /** Card number the push refers to ("CARD_NO"). */
    public String getCardNo() {
        return getString("CARD_NO");
    }

    public TripData(Context context) {
        super(context);
    }

    public TripData(Activity activity, Intent intent) {
        super(activity, intent);
    }
}
