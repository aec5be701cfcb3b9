/*
 * Binds a slide that plays a video. setVideoModel stores the SlideItem and marks it dirty;
 * executeBindings turns the item's mediaUri into a Uri for the VideoView, and on a full
 * invalidation also attaches a click listener to the play button. A click goes through
 * onItemClicked to openVideo on the SlideViewModel set with setHandler, which is read at click
 * time.
 */
package app.databinding2;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import app.ui.listener.PositionClickListener;
import app.ui.coach.slide.SlideItem;
import app.ui.coach.slide.SlideViewModel;

public class VideoViewBinding extends MediaViewBinding implements PositionClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the thumbnail is found by id (slot 3); slots 0 to 2, the root, the video view and
        // the play button, are found by binding tag.
        sViewsWithIds.put(R.id.thumbnail, 3);
    }
    // views
    public final RelativeLayout container;
    public final View.OnClickListener clickListener;

    /**
     * Bits: 0x1 handler set, 0x2 video model set, 0x4 full invalidation.
     */
    public long dirtyFlags = -1L;

    public VideoViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VideoViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fourth view is null here; VideoZoomBinding fills the same position with its zoom_out
        // button.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[2]
                , (ImageView) bindings[3]
                , (VideoView) bindings[1]
                , null
        );
        this.playButton.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        SlideItem item;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SlideItem videoModel = this.videoModel;

        String videoUrl = null;
        Uri videoUri = null;
        // For 0x2 or 0x4: after setVideoModel, dirtyFlags is 0x2, so the URI is rebuilt; a null
        // item or null mediaUri leaves videoUri null, and it is passed on as is.
        if ((dirtyFlags & (0x2L | 0x4L)) != 0) {
            item = videoModel;
            videoUrl = (item != null) ? item.mediaUri : null;
            videoUri = (videoUrl != null) ? Uri.parse(videoUrl) : null;
        }
        // The listener is attached only on full invalidation; later model changes leave it in
        // place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.playButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & (0x2L | 0x4L)) != 0) {
            videoView.setVideoURI(videoUri);
        }
    }

    // callbacks
    @Override
    public final void onItemClicked(int position, View bindingView) {
        // localize variables for thread safety
        SlideViewModel handler = this.imageModel;
        // With no handler set, a click on the play button has no effect.
        boolean handlerJavaLangObjectNull = handler != null;
        if (handlerJavaLangObjectNull) {
            handler.openVideo();
        }
    }

    @Override
    public void setVideoModel(SlideItem VideoModel) {
        this.videoModel = VideoModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    public void setHandler(SlideViewModel Handler) {
        this.imageModel = Handler;
        synchronized (this) {
            // executeBindings tests only 0x2 and 0x4, so setting the handler changes no view; the
            // listener picks up the new handler on the next click.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (108 == variableId) {
            setHandler((SlideViewModel) variable);
        }
        else if (102 == variableId) {
            setVideoModel((SlideItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        return result;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
