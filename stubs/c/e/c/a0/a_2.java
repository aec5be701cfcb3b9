// Stands in for com.google.gson.reflect.TypeToken under the shrunk name c.e.c.a0.a_2.
package c.e.c.a0;

/**
 * TypeToken under its shrunk name; same fields as {@link TypeToken}.
 */
public class a_2<T> extends TypeToken<T> {

    protected a_2() {
        super();
    }

    public a_2(com.google.gson.reflect.TypeToken<T> token) {
        super(token);
    }
}
