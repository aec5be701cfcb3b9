// Stands in for okhttp3.OkHttpClient (+ Builder as y.b_2) under the shrunk name f.y (OkHttp 3.12).
package f;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * An OkHttpClient under its shrunk name; it makes calls through the client it holds.
 */
public final class y implements Call.Factory {
    public final OkHttpClient client;

    public y(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }

    /**
     * OkHttpClient.Builder as the shrunk code used it, by its fields: e = interceptors,
     * i = cookie jar, w = retryOnConnectionFailure, y_2 = connect timeout (ms),
     * z = read timeout (ms); a() = build. Defaults are OkHttp's.
     */
    public static final class b_2 {
        public final List<Interceptor> e = new ArrayList<>();
        public CookieJar i = CookieJar.NO_COOKIES;
        public boolean w = true;
        public int y_2 = 10_000;
        public int z = 10_000;

        public y a() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .cookieJar(i)
                    .retryOnConnectionFailure(w)
                    .connectTimeout(y_2, TimeUnit.MILLISECONDS)
                    .readTimeout(z, TimeUnit.MILLISECONDS);
            for (Interceptor interceptor : e) {
                builder.addInterceptor(interceptor);
            }
            return new y(builder.build());
        }
    }
}
