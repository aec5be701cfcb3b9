// Stands in for com.google.gson.TypeAdapter under the shrunk name c.e.c.w.
package c.e.c;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * TypeAdapter whose read/write carry the shrunk names a(reader) and a(writer, value),
 * with the reader and writer under their shrunk names too.
 */
public abstract class w<T> extends TypeAdapter<T> {

    public abstract T a(c.e.c.b0.a_2 reader) throws IOException;

    public abstract void a(c.e.c.b0.b_2 writer, T value) throws IOException;

    @Override
    public T read(JsonReader in) throws IOException {
        return a(new c.e.c.b0.a_2(in));
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        a(new c.e.c.b0.b_2(out), value);
    }
}
