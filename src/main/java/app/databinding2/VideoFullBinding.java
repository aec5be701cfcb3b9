/*
 * Concrete binding for a full-screen video layout: a RelativeLayout root holding a VideoView, a
 * thumbnail image, a stop button and a zoom button. setVideoItem stores a SlideItem, marks it
 * dirty and requests a rebind. executeBindings then parses the item's mediaUri and sets it on the
 * VideoView. The dirty flag bits are shared under a lock between the setters and executeBindings.
 */
package app.databinding2;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

import app.ui.coach.slide.SlideItem;

public class VideoFullBinding extends VideoBindingBase {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.thumbnail_full, 2);
    sViewsWithIds.put(R.id.btn_stop_full, 3);
    sViewsWithIds.put(R.id.zoom_in, 4);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final RelativeLayout mRoot;

  public VideoFullBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0, the VideoView at 1 and the three ids from sViewsWithIds at 2 to
    // 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  // bindings holds the views found in the layout, indexed by their binding tag
  private VideoFullBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageButton) bindings[3], (ImageView) bindings[2], (VideoView) bindings[1], (ImageButton) bindings[4]
        );
    this.mRoot = (RelativeLayout) bindings[0];
    this.mRoot.setTag(null);
    // Index 1 is not in sViewsWithIds, so mapBindings finds the VideoView by its binding tag,
    // which is cleared once it is mapped.
    this.videoView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full refresh, separate from the 0x1 that setVideoItem sets;
        // executeBindings acts on either one.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (45 == variableId) {
      setVideoItem((SlideItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setVideoItem(@Nullable SlideItem VideoItem) {
    this.videoModel = VideoItem;
    synchronized(this) {
      // It is ORed in so that a pending full refresh bit is kept.
      mDirtyFlags |= 0x1L;
    }
    // This notifies listeners of variable id 45, the same id that setVariable routes to this
    // setter.
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter call during the update marks
      // a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SlideItem videoItem = videoModel;
    String videoItemMediaUri = null;
    Uri videoViewUriVideoItemMediaUriParse = null;

    // Mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 is nonzero,
    // so the URI is applied even if no item was set.
    if ((dirtyFlags & 0x3L) != 0) {
        // read videoItem.mediaUri
        if (videoItem != null) {
            videoItemMediaUri = videoItem.mediaUri;
        }
        // read Uri.parse(videoItem.mediaUri)
        videoViewUriVideoItemMediaUriParse = (videoItemMediaUri != null) ? Uri.parse(videoItemMediaUri) : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.videoView.setVideoURI(videoViewUriVideoItemMediaUriParse);
    }
  }
}
