/*
 * Holds one process-wide, mutable User-Agent string that every request reads when it is sent.
 */
package app.main.core.comm.network;

/**
 * Request settings shared by the network layer: the User-Agent sent with every request. It starts
 * from the platform's HTTP agent; IntroActivity appends the app, platform and device fields.
 */
public class RequestConfig {

    /**
     * The fallback applies only when the http.agent property is unset.
     */
    public static String userAgent = System.getProperty("http.agent", "Dalvik/2.1.0 (Linux; Android)");
}
