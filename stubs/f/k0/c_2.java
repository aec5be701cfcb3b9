// Stands in for okhttp3.internal.Util under the shrunk name f.k0.c_2.
package f.k0;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

/**
 * OkHttp's internal Util: a(name, duration, unit) = checkDuration, the duration in ms as an int.
 */
public final class c_2 {

    private c_2() {
    }

    public static int a(String name, long duration, TimeUnit unit) {
        return Util.checkDuration(name, duration, unit);
    }
}
