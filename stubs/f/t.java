// Stands in for okhttp3.HttpUrl under the shrunk name f.t (OkHttp 3.12).
package f;

import okhttp3.HttpUrl;

import java.util.List;

/**
 * HttpUrl with the shrunk members: e(String) = parse, b() = encodedPath, d() = encodedQuery,
 * field f_4 = pathSegments. HttpUrl is final, so this holds one.
 */
public final class t {
    public final HttpUrl url;
    /** The decoded path segments. */
    public final List<String> f_4;

    public t(HttpUrl url) {
        this.url = url;
        this.f_4 = url.pathSegments();
    }

    /** Returns null when the text is not a well-formed http or https URL. */
    public static t e(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        return parsed == null ? null : new t(parsed);
    }

    public String b() {
        return url.encodedPath();
    }

    public String d() {
        return url.encodedQuery();
    }

    @Override
    public String toString() {
        return url.toString();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof t && ((t) other).url.equals(url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }
}
