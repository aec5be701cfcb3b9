/*
 * Binds a horizontal scroll view and the LinearLayout inside it, filling the
 * HorizontalScrollBinding fields from the views mapBindings finds. No variables or observed fields
 * exist: setVariable returns true for any id, onFieldChange returns false, and executeBindings
 * only resets dirtyFlags to 0, so hasPendingBindings is true from construction, or after
 * invalidateAll sets 1, until the next pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

public class PhotoStripBinding extends HorizontalScrollBinding {

    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        // The inner layout takes slot 1; slot 0 is the scroll view root, which has no id entry.
        viewIdMap.put(R.id.ll_photo, 1);

    }

    public PhotoStripBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 2 is the slot count, one for the root and one for the inner layout.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, includes, viewIdMap));
    }

    private PhotoStripBinding(DataBindingComponent _bindingComponent, View _root, Object[] views) {
        super(_bindingComponent, _root, 0, (HorizontalScrollView) views[0], (LinearLayout) views[1]);
        this.mScrollView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
