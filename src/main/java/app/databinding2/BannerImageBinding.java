/*
 * Binds a banner image layout. The static table maps two view ids to slots 1 and 2 of the array
 * that mapBindings fills, and slot 0 is cast to the root FrameLayout. The public constructor maps
 * the views once and hands them to a private constructor, which passes the two ImageViews to
 * ImagePairBinding and marks everything dirty. dirtyFlags is read and written only under the
 * instance lock. executeBindings clears it without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import app.config2.BannerInfo;

public class BannerImageBinding extends ImagePairBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    public final FrameLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.slide_banner_img, 1);
        viewsWithIds.put(R.id.iv_img_more_loading, 2);
    }

    public BannerImageBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3,
                includes, viewsWithIds));
    }

    private BannerImageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 comes before slot 1 here, so the superclass gets the two image views in the
        // reverse of the table order.
        super(bindingComponent, view, 0
        , (ImageView) bindings[2], (ImageView) bindings[1]);

        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);

        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // The banner item is accepted but not bound to any view here
        if (102 == variableId) {
            variableSet = true;
            BannerInfo object = (BannerInfo) variable;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
