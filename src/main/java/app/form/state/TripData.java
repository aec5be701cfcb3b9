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

    public TripData(Context context) {
        super(context);
    }

    public TripData(Activity activity, Intent intent) {
        super(activity, intent);
    }
}
