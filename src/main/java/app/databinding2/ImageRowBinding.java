/*
 * Holds an image view and a linear layout, both handed in through the constructor, for a concrete
 * subclass to bind; neither field changes afterwards.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding extends ViewDataBinding {

    public final ImageView mImageView;
    public final LinearLayout mContainer;

    public ImageRowBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.mImageView = imageView;
        this.mContainer = container;
    }
}
