/*
 * Binds a video slide that, besides the thumbnail, looks up a zoom_out button and passes it to the
 * superclass. Setting the SlideItem marks it dirty, so executeBindings parses its mediaUri and
 * loads it into the VideoView. A full invalidation also wires the play button to onItemClicked,
 * which calls openVideo on the handler set through setHandler when one is present.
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

public class VideoZoomBinding extends MediaViewBinding implements PositionClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 and 4 are found by id; slots 0 to 2, the root, video view and play button, are
        // found by binding tag and have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 3);
        sViewsWithIds.put(R.id.zoom_out, 4);
    }
    // views
    public final RelativeLayout container;
    public final View.OnClickListener clickListener;

    /**
     * Bits: 0x1 handler, 0x2 video model, 0x4 full invalidation; the constructor's invalidateAll
     * leaves 0x4, so the first pass sets both the listener and the video URI.
     */
    public long dirtyFlags = -1L;

    public VideoZoomBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VideoZoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[2]
                , (ImageView) bindings[3]
                , (VideoView) bindings[1]
                , (ImageButton) bindings[4]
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
        // Runs for 0x2 or 0x4; on the first pass (0x4) with no model set yet, item is null, so
        // setVideoURI receives null.
        if ((dirtyFlags & (0x2L | 0x4L)) != 0) {
            item = videoModel;
            videoUrl = (item != null) ? item.mediaUri : null;
            videoUri = (videoUrl != null) ? Uri.parse(videoUrl) : null;
        }
        // Only a full invalidation re-attaches the play listener; only the play button is wired
        // here.
        if ((dirtyFlags & 0x4L) != 0) {
            this.playButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & (0x2L | 0x4L)) != 0) {
            this.videoView.setVideoURI(videoUri);
        }
    }

    // callbacks
    @Override
    public final void onItemClicked(int position, View bindingView) {
        // localize variables for thread safety
        SlideViewModel handler = this.imageModel;
        // The handler is read when the click happens, so a later setHandler takes effect without a
        // rebinding pass; a null handler means the click is ignored.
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
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 108 and 102 are the ids setHandler and setVideoModel pass to notifyPropertyChanged; an
        // unknown id returns false.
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
