// Stands in for com.google.gson.Gson under the shrunk package c.e.c (real simple name).
package c.e.c;

import java.lang.reflect.Type;

/**
 * Gson imported from the renamed package; the same holder as {@link j_2}.
 */
public class Gson extends j_2 {

    public Gson() {
        super();
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
