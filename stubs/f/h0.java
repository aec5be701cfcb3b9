// Stands in for okhttp3.ResponseBody under the shrunk name f.h0.
package f;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * A response body with the shrunk member e() = string(); it hands on to the body it wraps.
 */
public class h0 extends ResponseBody {
    public final ResponseBody body;

    public h0(ResponseBody body) {
        this.body = body;
    }

    public String e() throws IOException {
        return string();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        return body.source();
    }
}
