package app.form.state;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Typed view over a Bundle with no fields of its own; the holder exists only to match the other
 * data classes.
 */
public class SettingsData extends BaseData {
    public SettingsHolder holder = new SettingsHolder();
    /** The bundle, read by key on the receiving screen. */
    public Bundle reader = bundle;
    public Bundle values = bundle;

    public class SettingsHolder {
        public SettingsHolder() {
        }
    }

    public SettingsData(Context context) {
        super(context);
    }

    /** Business-trip cost code of the receipt being picked for ("RCP_BIZ_TRIP_DOC"). */
    public void setBizTripDoc(String bizTripDoc) {
        bundle.putString("RCP_BIZ_TRIP_DOC", bizTripDoc);
    }

    public void setStartDate(String startDate) {
        bundle.putString("RCP_START", startDate);
    }

    public void setEndDate(String endDate) {
        bundle.putString("RCP_END", endDate);
    }

    public SettingsData(Activity activity, Intent intent) {
        super(activity, intent);
    }
}
