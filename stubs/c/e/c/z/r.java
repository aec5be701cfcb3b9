// Stands in for Gson's internal Streams.AppendableWriter under the shrunk name c.e.c.z.r.
package c.e.c.z;

import java.io.IOException;
import java.io.Writer;

/**
 * A Writer that appends everything to an Appendable.
 */
public final class r extends Writer {
    public final Appendable appendable;

    public r(Appendable appendable) {
        this.appendable = appendable;
    }

    @Override
    public void write(char[] chars, int offset, int length) throws IOException {
        appendable.append(new String(chars, offset, length));
    }

    @Override
    public void write(int c) throws IOException {
        appendable.append((char) c);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
