/*
 * getInstance lazily builds one object, and every read and write goes through its single
 * SharedPreferences; the one-letter methods a, c and d only forward to getInstance, getString, put
 * and remove. Writes use apply, so they reach memory at once and disk in the background. A null
 * value is stored as "", so it reads the same as an absent key.
 */
package com.brilalin.sws.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide settings kept in one private SharedPreferences file (signed-in user, company, chosen
 * card, coach marks shown, language...). A single instance serves the whole process; absent keys
 * read as "" so callers can test with isEmpty()/equals("").
 */
public class PreferenceDelegator {

    public static final String PREF_NAME = "sws_preferences";

    public static PreferenceDelegator instance;

    public final SharedPreferences prefs;

    public PreferenceDelegator(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads racing on first use build only one instance.
     */
    public static synchronized PreferenceDelegator getInstance(Context context) {
        if (instance == null) {
            // The application context lives as long as the process, so the static instance holds
            // no Activity; the passed context is used only when the application context is null.
            instance = new PreferenceDelegator(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public static PreferenceDelegator a(Context context) {
        return getInstance(context);
    }

    /** The stored text for key, "" when absent. */
    public String getString(String key) {
        String value = prefs.getString(key, "");
        return value == null ? "" : value;
    }

    public String get(String key) {
        return getString(key);
    }

    public String c(String key) {
        return getString(key);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value == null ? "" : value).apply();
    }

    public void a(String key, String value) {
        put(key, value);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public void d(String key) {
        remove(key);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    /** Drops every stored setting. */
    public void clear() {
        // Every key reads "" afterwards, and the same instance stays usable.
        prefs.edit().clear().apply();
    }
}
