/*
 * Exposes two image views, firstImage and secondImage, as final fields that the constructor fills
 * once from the inflated layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBinding extends ViewDataBinding {

    // views

    public final ImageView firstImage;

    public final ImageView secondImage;

    public ImagePairBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView firstImage
        , ImageView secondImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

}
