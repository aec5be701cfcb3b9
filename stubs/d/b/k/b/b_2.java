// Stands in for io.reactivex.internal.functions.ObjectHelper under the shrunk name d.b.k.b.b_2.
package d.b.k.b;

import io.reactivex.internal.functions.ObjectHelper;

/**
 * ObjectHelper: a(object, message) = requireNonNull.
 */
public final class b_2 {

    private b_2() {
    }

    public static <T> T a(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }
}
