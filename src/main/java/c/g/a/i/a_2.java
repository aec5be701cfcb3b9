package c.g.a.i;

import app.cache.StateStore;

/**
 * Read access to the app's in-memory screen state (StateStore) through one shared instance.
 */
public final class a_2 {

    public static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }

    /** The stored text for key. */
    public String a(String key) {
        return StateStore.getInstance().getString(key);
    }
}
