// Stands in for com.google.gson.TypeAdapterFactory under the shrunk name c.e.c.x.
package c.e.c;

/**
 * TypeAdapterFactory with create under its shrunk name a; c.e.c.k registers it with Gson.
 */
public interface x {
    <T> w<T> a(j_2 gson, c.e.c.a0.a_2<T> type);
}
