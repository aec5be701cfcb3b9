package app.network.api;

/**
 * Short name of GsonUtil's reply reader: turns a reply object (JSONObject or text) into the
 * given model class.
 */
public final class d_2 {

    private d_2() {
    }

    public static <T> T a(Object json, Class<T> classOfT) {
        return GsonUtil.fromJson(json, classOfT);
    }
}
