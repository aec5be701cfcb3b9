// Stands in for com.google.gson.reflect.TypeToken under the shrunk package c.e.c.a0 (real simple name).
package c.e.c.a0;

import java.lang.reflect.Type;

/**
 * TypeToken with the shrunk fields: a = raw type, b = type. Subclass it anonymously
 * (new TypeToken&lt;List&lt;X&gt;&gt;(){}) to capture a generic type, as with Gson's own.
 */
public class TypeToken<T> extends com.google.gson.reflect.TypeToken<T> {
    public final Class<? super T> a;
    public final Type b;

    protected TypeToken() {
        super();
        this.a = getRawType();
        this.b = getType();
    }

    /** Carries the type of a real Gson token (used when Gson asks a shrunk-named factory). */
    protected TypeToken(com.google.gson.reflect.TypeToken<T> token) {
        super();
        this.a = token.getRawType();
        this.b = token.getType();
    }
}
