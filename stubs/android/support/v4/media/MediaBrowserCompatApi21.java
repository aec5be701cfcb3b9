// Stands in for android.support.v4.media.MediaBrowserCompatApi21 (androidx.media, not served); the shrunk
// build merged androidx.core statics into its nested class c_2.
package android.support.v4.media;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spanned;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.text.HtmlCompat;

/**
 * Holder of the merged statics in c_2.
 */
public class MediaBrowserCompatApi21 {

    /**
     * a(html, flags) = HtmlCompat.fromHtml, a(res, id, theme) = ResourcesCompat.getDrawable,
     * c(drawable) = DrawableCompat.wrap.
     */
    public static class c_2 {

        public static Spanned a(String source, int flags) {
            return HtmlCompat.fromHtml(source, flags);
        }

        public static Drawable a(Resources resources, int id, Resources.Theme theme) {
            return ResourcesCompat.getDrawable(resources, id, theme);
        }

        public static Drawable c(Drawable drawable) {
            return DrawableCompat.wrap(drawable);
        }
    }
}
