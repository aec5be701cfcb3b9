// Stands in for retrofit2.Utils under the shrunk name i.q.
package i;

/**
 * Retrofit's Utils: a(object, message) = checkNotNull.
 */
public final class q {

    private q() {
    }

    public static <T> T a(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
