// Stands in for com.google.gson.GsonBuilder under the shrunk name c.e.c.k (Gson 2.8 field layout).
package c.e.c;

import c.e.c.z.n;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * GsonBuilder as the shrunk code used it, by its fields: a = excluder, e = type adapter
 * factories, p = lenient; a() = create() builds a real Gson from them.
 */
public class k {
    public n a = new n();
    public final List<x> e = new ArrayList<>();
    public boolean p;

    public j_2 a() {
        // Only the expose rule, lenient and the factories reach this fresh GsonBuilder; every
        // other Gson option stays at its default.
        GsonBuilder builder = new GsonBuilder();
        if (a.d) {
            builder.excludeFieldsWithoutExposeAnnotation();
        }
        if (p) {
            builder.setLenient();
        }
        for (final x factory : e) {
            builder.registerTypeAdapterFactory(new TypeAdapterFactory() {
                @Override
                public <T> TypeAdapter<T> create(com.google.gson.Gson gson, TypeToken<T> type) {
                    return factory.a(new j_2(gson), new c.e.c.a0.a_2<T>(type));
                }
            });
        }
        return new j_2(builder.create());
    }
}
