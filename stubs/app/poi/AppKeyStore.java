/* Stand-in for a missing part of the TMap map SDK (a renderer-side library): see the class comment. */
package app.poi;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the TMap SDK's app-key store: remembers, across starts, the key the SDK's
 * server accepted, so TMapView and TMapData can skip the key check once one has been issued.
 */
public class AppKeyStore {

    public static AppKeyStore instance = null;

    public SharedPreferences prefs;

    public AppKeyStore(Context context) {
        prefs = context.getSharedPreferences("TMAP_APP_KEY_STORE", Context.MODE_PRIVATE);
    }

    public static synchronized AppKeyStore getInstance(Context context) {
        if (instance == null) {
            instance = new AppKeyStore(context);
        }
        return instance;
    }

    /** True when a key has been issued and stored. */
    public boolean isValid() {
        return prefs.getBoolean("issued", false) && getKey().length() > 0;
    }

    public String getKey() {
        return prefs.getString("key", "");
    }

    public void setKey(String key) {
        prefs.edit().putString("key", key == null ? "" : key).apply();
    }

    public void setIssued(boolean issued) {
        prefs.edit().putBoolean("issued", issued).apply();
    }
}
