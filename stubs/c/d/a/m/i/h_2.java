// Stands in for com.bumptech.glide.load.engine.DiskCacheStrategy under the shrunk name c.d.a.m.i.h_2.
package c.d.a.m.i;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * The DiskCacheStrategy constant the shrunk code used: a = ALL.
 */
public final class h_2 {
    public static final DiskCacheStrategy a = DiskCacheStrategy.ALL;

    private h_2() {
    }
}
