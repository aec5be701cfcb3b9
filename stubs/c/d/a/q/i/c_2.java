// Stands in for com.bumptech.glide.request.target.DrawableImageViewTarget under the shrunk name c.d.a.q.i.c_2.
package c.d.a.q.i;

import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

/**
 * DrawableImageViewTarget under its shrunk name.
 */
public class c_2 extends DrawableImageViewTarget {

    public c_2(ImageView view) {
        super(view);
    }
}
