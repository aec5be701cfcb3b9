// Stands in for androidx.core.content.ContextCompat under the shrunk name b.h.f.a_2.
package b.h.f;

import android.content.Context;

/**
 * ContextCompat with the shrunk statics: a(context, colorRes) = getColor,
 * a(context, permission) = checkSelfPermission.
 */
public class a_2 extends androidx.core.content.ContextCompat {

    public static int a(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    public static int a(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }
}
