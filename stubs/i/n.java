// Stands in for retrofit2.Response under the shrunk name i.n.
package i;

import f.g0;
import f.h0;

import retrofit2.Response;

/**
 * An HTTP response by its shrunk fields: a = the raw response (a.a() = isSuccessful),
 * b = the converted body (null on error), c = the error body (null on success).
 */
public class n<T> {
    public final g0 a;
    public final T b;
    public final h0 c;

    public n(Response<T> response) {
        this.a = new g0(response.raw());
        this.b = response.body();
        this.c = response.errorBody() == null ? null : new h0(response.errorBody());
    }
}
