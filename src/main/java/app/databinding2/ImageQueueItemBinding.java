/*
 * Base for an image queue cell that stores the thumbnail, the selection image and the border view,
 * and publishes the last two a second time under other names.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.comm.utils.SquareImageView;

public abstract class ImageQueueItemBinding extends ViewDataBinding {

    // views

    public final SquareImageView thumbnail;

    public final ImageView imageView;

    public final View layoutBorder;

    // Names other screens read the same views by.
    public final ImageView selectedCheck;
    public final View selectedOverlay;
    public ImageQueueItemBinding(Object bindingComponent, View root, int localFieldCount
        , SquareImageView thumbnail
        , ImageView imageView
        , View layoutBorder
        ) {
        super(bindingComponent, root, localFieldCount);
        // selectedCheck and imageView hold the same object, as do selectedOverlay and
        // layoutBorder, so a change made through either name reaches one view.
        this.selectedCheck = imageView;
        this.selectedOverlay = layoutBorder;
        this.thumbnail = thumbnail;
        this.imageView = imageView;
        this.layoutBorder = layoutBorder;
    }

}
