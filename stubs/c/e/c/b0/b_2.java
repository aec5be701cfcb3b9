// Stands in for com.google.gson.stream.JsonWriter under the shrunk name c.e.c.b0.b_2.
package c.e.c.b0;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * JsonWriter with the shrunk members: g() = nullValue, d(String) = value.
 * IOExceptions travel on unchecked, as in {@link a_2}.
 */
public class b_2 {
    public final JsonWriter writer;

    public b_2(JsonWriter writer) {
        this.writer = writer;
    }

    public b_2 g() {
        try {
            writer.nullValue();
        } catch (IOException e) {
            throw b_2.<RuntimeException>rethrow(e);
        }
        return this;
    }

    public b_2 d(String value) {
        try {
            writer.value(value);
        } catch (IOException e) {
            throw b_2.<RuntimeException>rethrow(e);
        }
        return this;
    }

    /** Throws the exception unchanged without the compiler requiring it to be declared. */
    @SuppressWarnings("unchecked")
    static <E extends Throwable> E rethrow(Throwable t) throws E {
        throw (E) t;
    }
}
