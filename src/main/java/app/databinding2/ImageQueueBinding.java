/*
 * Binds an image queue cell. It finds the cell's views in the inflated tree and hands the
 * thumbnail, the multi-select image and the border view up to ImageQueueItemBinding. The binding
 * observes nothing and binds no expressions, so its dirty flags only track whether a pass is due:
 * invalidateAll sets them, executeBindings clears them, and the form entry variable changes no
 * view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.utils.SquareImageView;
import app.model.form.FormEntry;

public class ImageQueueBinding extends ImageQueueItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings returns: slot 1 is the thumbnail, 2 the
     * border and 3 the selection image; slot 0, the root container, is found by its binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgQueue, 1);
        sViewsWithIds.put(R.id.layoutborder, 2);
        sViewsWithIds.put(R.id.imgQueueMultiSelected, 3);
    }
    // views
    public final LinearLayout container;

    public long dirtyFlags = -1L;

    public ImageQueueBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the size of the bindings array: slot 0 plus the three id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageQueueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SquareImageView) bindings[1]
                , (ImageView) bindings[3]
                , (View) bindings[2]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (98 == variableId) {
            // the item is accepted but not bound to any view
            FormEntry item = (FormEntry) variable;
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
                // 0x2 is the only bit this class sets; it keeps hasPendingBindings true until
                // executeBindings resets the flags to zero.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }


}
