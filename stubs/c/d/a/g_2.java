// Stands in for com.bumptech.glide.RequestBuilder under the shrunk name c.d.a.g_2.
package c.d.a;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

import java.util.ArrayList;
import java.util.List;

/**
 * RequestBuilder with the shrunk members: a(int) = error, a(DiskCacheStrategy) = diskCacheStrategy,
 * b() = centerCrop, a() = dontAnimate, a(RequestListener) = listener, a(ImageView|Target) = into.
 * The shrunk code also wrote the builder's fields: G = model, M = isModelSet,
 * H = request listeners; they are applied when the request is started by into.
 */
public class g_2<T> {

    public RequestBuilder<T> builder;
    /** The model to load (a url, resource id ...); used when M is set. */
    public Object G;
    /** Whether G has been set. */
    public boolean M;
    /** The request listeners; null means none. */
    public List<RequestListener<T>> H;

    public g_2(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public g_2<T> a(int errorResId) {
        builder = builder.error(errorResId);
        return this;
    }

    public g_2<T> a(DiskCacheStrategy strategy) {
        builder = builder.diskCacheStrategy(strategy);
        return this;
    }

    public g_2<T> b() {
        builder = builder.centerCrop();
        return this;
    }

    public g_2<T> a() {
        builder = builder.dontAnimate();
        return this;
    }

    /** listener(..): replaces the listeners with this one. */
    @SuppressWarnings("unchecked")
    public g_2<T> a(RequestListener listener) {
        H = new ArrayList<>();
        if (listener != null) {
            H.add((RequestListener<T>) listener);
        }
        return this;
    }

    public ViewTarget<ImageView, T> a(ImageView view) {
        return prepared().into(view);
    }

    @SuppressWarnings("unchecked")
    public Target<T> a(Target target) {
        return prepared().into((Target<T>) target);
    }

    /** The builder with the model and listeners written into the fields applied. */
    private RequestBuilder<T> prepared() {
        RequestBuilder<T> request = M ? builder.load(G) : builder;
        request = request.listener(null);
        if (H != null) {
            for (RequestListener<T> listener : H) {
                request = request.addListener(listener);
            }
        }
        return request;
    }
}
