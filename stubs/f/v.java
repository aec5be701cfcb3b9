// Stands in for okhttp3.JavaNetCookieJar under the shrunk name f.v.
package f;

import java.net.CookieHandler;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.JavaNetCookieJar;

/**
 * A cookie jar that keeps cookies in a java.net CookieHandler (JavaNetCookieJar is final,
 * so this hands each call on to one).
 */
public final class v implements CookieJar {
    public final JavaNetCookieJar jar;

    public v(CookieHandler cookieHandler) {
        this.jar = new JavaNetCookieJar(cookieHandler);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        jar.saveFromResponse(url, cookies);
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return jar.loadForRequest(url);
    }
}
