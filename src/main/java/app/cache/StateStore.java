/*
 * Holds app-wide key/value state in one static HashMap, reached through a lazily created
 * singleton.
 */
package app.cache;

import java.util.HashMap;

public class StateStore {

    public static StateStore instance = null;

    public static HashMap<String, Object> values;

    public StateStore() {
        // Reassigns the shared static map, so every construction clears all stored entries.
        values = new HashMap<String, Object>();
    }

    public static StateStore getInstance() {
        if (instance == null) {
            instance = new StateStore();
        }
        return instance;
    }

    public String getString(String key) {
        String value = "";

        // A missing key yields an empty string rather than null; a stored non-String value throws
        // ClassCastException at the cast.
        if (values.containsKey(key)) {
            value = (String) values.get(key);
        }

        return value;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public void remove(String key) {
        values.remove(key);
    }
}
