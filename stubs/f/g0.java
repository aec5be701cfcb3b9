// Stands in for okhttp3.Response (the raw response of a retrofit call, reached as i.n.a).
package f;

import okhttp3.Response;

/**
 * The raw HTTP response with the shrunk member a() = isSuccessful.
 */
public class g0 {
    public final Response response;

    public g0(Response response) {
        this.response = response;
    }

    /** True for codes 200..299. */
    public boolean a() {
        return response.isSuccessful();
    }

    public int code() {
        return response.code();
    }
}
