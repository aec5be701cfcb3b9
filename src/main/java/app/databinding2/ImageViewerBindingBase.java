/*
 * Abstract data-binding base for an image viewer layout that keeps the rotate, save-to-album and
 * page text views, a bottom layout and a ViewPager, plus a PhotoViewModel2 that subclasses set.
 * Its constructor forwards the binding component, root view and observed-field count to
 * ViewDataBinding, then stores the views.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageViewerBindingBase extends ViewDataBinding {

    // views
    public final android.widget.TextView rotateText;

    public final android.widget.TextView saveToAlbumText;

    public final android.widget.LinearLayout bottomLayout;

    public final android.widget.TextView pageText;

    public final androidx.viewpager.widget.ViewPager viewPager;

    // variables
    public app.photoview.PhotoViewModel2 viewModel;

    public ImageViewerBindingBase(Object bindingComponent, View root, int localFieldCount,
                                  android.widget.TextView rotateText,
                                  android.widget.ImageView btnRotate,
                                  android.widget.TextView saveToAlbumText,
                                  android.widget.LinearLayout bottomLayout,
                                  android.widget.TextView pageText,
                                  androidx.viewpager.widget.ViewPager viewPager) {
        // The view fields are assigned only after this call returns, so they are still null while
        // the superclass constructor runs.
        super(bindingComponent, root, localFieldCount);

        // views
        this.rotateText = rotateText;
        this.saveToAlbumText = saveToAlbumText;
        this.bottomLayout = bottomLayout;
        this.pageText = pageText;
        this.viewPager = viewPager;
    }
}
