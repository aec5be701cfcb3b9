// Stands in for com.google.gson.stream.JsonReader under the shrunk name c.e.c.b0.a_2.
package c.e.c.b0;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

/**
 * JsonReader with the shrunk members: z() = peek, w() = nextNull, x() = nextString.
 * The shrunk code calls them without declaring IOException, so an IOException from the
 * reader travels on unchecked, as it did in the shrunk build.
 */
public class a_2 {
    public final JsonReader reader;

    public a_2(JsonReader reader) {
        this.reader = reader;
    }

    public JsonToken z() {
        try {
            return reader.peek();
        } catch (IOException e) {
            throw b_2.<RuntimeException>rethrow(e);
        }
    }

    public void w() {
        try {
            reader.nextNull();
        } catch (IOException e) {
            throw b_2.<RuntimeException>rethrow(e);
        }
    }

    public String x() {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw b_2.<RuntimeException>rethrow(e);
        }
    }
}
