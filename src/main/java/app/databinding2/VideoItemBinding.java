/*
 * Abstract binding for a video list item. It keeps a title TextView and a SlideItem field, and
 * leaves setVideoItem, the way the item reaches the layout, for a subclass to implement.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.coach.slide.SlideItem;

public abstract class VideoItemBinding extends ViewDataBinding {
    public SlideItem mVideoItem;

    @NonNull
    public final TextView titleText;

    public VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setVideoItem(@Nullable SlideItem VideoItem);

}
