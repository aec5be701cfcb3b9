// Stands in for com.bumptech.glide.request.RequestListener under the shrunk name c.d.a.q.e_2.
package c.d.a.q;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * RequestListener whose callbacks carry the shrunk name a: a(e, model, target, first) =
 * onLoadFailed, a(resource, model, target, source, first) = onResourceReady.
 */
public interface e_2<R> extends RequestListener<R> {

    boolean a(GlideException e, Object model, Target<R> target, boolean isFirstResource);

    boolean a(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        return a(e, model, target, isFirstResource);
    }

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        return a(resource, model, target, dataSource, isFirstResource);
    }
}
