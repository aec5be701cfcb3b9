package app.config;

/**
 * Holds a single shared tag string that any class may read or overwrite.
 */
public class AppConstants {
    public static String tag;

    /**
     * The app's fixed backend hosts go through this setting: when the system property
     * "bizplay.server" names a server (http://127.0.0.1:port), the scheme and host of the given URL
     * are replaced by it; otherwise the URL stays as written.
     */
    public static String server(String url) {
        String host = System.getProperty("bizplay.server");
        return host == null || host.isEmpty() ? url : url.replaceFirst("^https?://[^/]+", host);
    }

    /** A fixed "host:port:port" socket address of the code, through the same setting (its host and port). */
    public static String serverAddress(String address) {
        String host = System.getProperty("bizplay.server");
        if (host == null || host.isEmpty()) {
            return address;
        }
        java.net.URI uri = java.net.URI.create(host);
        return uri.getHost() + ":" + uri.getPort() + ":" + uri.getPort();
    }
}
