// Stands in for com.bumptech.glide.RequestManager (reached only through c.d.a.b_2, the shrunk Glide).
package c.d.a;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

/**
 * RequestManager with the shrunk members: a(model) = load(model), f() = asDrawable().
 */
public class j {
    public final RequestManager manager;

    public j(RequestManager manager) {
        this.manager = manager;
    }

    /** load(model): the model may be a resource id, a url String, a Uri or any other model. */
    public g_2<Drawable> a(Object model) {
        g_2<Drawable> request = new g_2<>(manager.asDrawable());
        request.G = model;
        request.M = true;
        return request;
    }

    public g_2<Drawable> f() {
        return new g_2<>(manager.asDrawable());
    }
}
