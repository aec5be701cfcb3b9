// Stands in for com.bumptech.glide.Glide under the shrunk name c.d.a.b_2 (Glide 4.11).
package c.d.a;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

/**
 * Glide's entry statics under their shrunk names: c(context) and a(activity|view) = with(..).
 */
public class b_2 {

    public static j c(Context context) {
        return new j(Glide.with(context));
    }

    public static j a(Activity activity) {
        return new j(Glide.with(activity));
    }

    public static j a(View view) {
        return new j(Glide.with(view));
    }
}
