// Stands in for com.google.gson.Gson under the shrunk name c.e.c.j_2 (Gson 2.8).
package c.e.c;

import java.lang.reflect.Type;

/**
 * Gson with the shrunk members: a(object) = toJson, a(json, Class|Type) = fromJson.
 * Gson is final, so this holds one and hands every call on to it.
 */
public class j_2 {
    public final com.google.gson.Gson gson;

    public j_2() {
        this(new com.google.gson.Gson());
    }

    public j_2(com.google.gson.Gson gson) {
        this.gson = gson;
    }

    public String a(Object src) {
        return gson.toJson(src);
    }

    public <T> T a(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public <T> T a(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
