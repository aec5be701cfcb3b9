package app.form.state;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Typed view over a Bundle with no fields of its own; the holder exists only to match the other
 * data classes.
 */
public class SettingsData extends BaseData {
    public SettingsHolder holder = new SettingsHolder();

    public class SettingsHolder {
        public SettingsHolder() {
        }
    }

    public SettingsData(Context context) {
        super(context);
    }

    public SettingsData(Activity activity, Intent intent) {
        super(activity, intent);
    }
}
