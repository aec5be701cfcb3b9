/*
 * Binds a SlideItem to a row with a title, an image and an HTML-formatted label. setVideoItem
 * stores the item and marks bit 0x1, and invalidateAll marks bit 0x2. executeBindings takes and
 * clears those bits. When either bit is set, it turns the item's string resource ids and media
 * name into text and a drawable. A null item, a zero resource id or an image name that is not
 * found each leaves the matching view empty.
 */
package app.databinding2;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

import app.ui.coach.slide.SlideItem;

public class DrawableTextItemBinding extends VideoItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id table, all four views in slots 0 to 3 are located by their binding tags, which
     * the constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout mboundView0;
    public final android.widget.ImageView mboundView1;
    public final android.widget.TextView labelText;

    public DrawableTextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    private DrawableTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the title view. It is handed to the VideoItemBinding base, which exposes it as
        // titleText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.labelText = (android.widget.TextView) bindings[2];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 102 is accepted; other ids return false.
        if (102 == variableId) {
            setVideoItem((SlideItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoItem(SlideItem VideoItem) {
        // mVideoItem is inherited from VideoItemBinding. It is only read, and turned into view
        // values, in executeBindings.
        this.mVideoItem = VideoItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a setter call during binding
        // sets a bit that the next pass handles.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SlideItem videoItem = mVideoItem;
        java.lang.String descText = null;
        java.lang.CharSequence labelTextSequence = null;
        // Bits 0x1 and 0x2 lead to the same full update, because every view here depends on the
        // item.
        long bindFlags = dirtyFlags & 0x3L;
        java.lang.String titleTextString;
        Drawable imageDrawable;

        if (bindFlags != 0) {
            Resources resources = getRoot().getContext().getResources();
            java.lang.String videoItemMediaUri;
            int videoItemDescRes;
            int videoItemTitleRes;
            // A null item is treated like an item with no resources: ids are 0 and the media name
            // is null, so every view is cleared.
            if (videoItem != null) {
                videoItemMediaUri = videoItem.mediaUri;
                videoItemDescRes = videoItem.descRes;
                videoItemTitleRes = videoItem.titleRes;
            } else {
                videoItemMediaUri = null;
                videoItemDescRes = 0;
                videoItemTitleRes = 0;
            }
            // the image is looked up by name among the app's drawable resources
            int imageId = videoItemMediaUri == null ? 0 : getRoot().getContext().getResources()
                    .getIdentifier(videoItemMediaUri, mboundView1.getResources().getString(R.string.drawable), getRoot().getContext().getPackageName());
            // A resource id of 0 means none, so getString is skipped and the text stays null. For
            // example, titleRes 0 gives a null title.
            if (resources != null) {
                descText = videoItemDescRes == 0 ? null : resources.getString(videoItemDescRes);
                labelTextSequence = descText;
                titleTextString = videoItemTitleRes == 0 ? null : resources.getString(videoItemTitleRes);
            } else {
                titleTextString = null;
            }
            // getIdentifier returns 0 when no resource of that name exists in the package. That 0,
            // or a null media name, gives a null drawable, which clears the image.
            imageDrawable = imageId == 0 ? null : getRoot().getContext().getDrawable(imageId);
            // The description is replaced by its legacy-mode HTML rendering, so markup in the
            // string resource shows as styling in labelText. A null description stays null.
            labelTextSequence = descText == null ? null : HtmlCompat.fromHtml(descText, HtmlCompat.FROM_HTML_MODE_LEGACY);
        } else {
            titleTextString = null;
            imageDrawable = null;
        }
        // All three views are set together from the values worked out above.
        if (bindFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextString);
            this.mboundView1.setImageDrawable(imageDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, labelTextSequence);
        }
    }
}
