/*
 * Binds a layout whose only view is a TextView root. With no id table, mapBindings fills one slot,
 * and the constructor hands slot 0 to SingleTextBinding, then clears its tag and tags the root. No
 * variables are read: setVariable reports every id as set, and executeBindings only clears the
 * dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextBinding2 extends SingleTextBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public SingleTextBinding2(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0,
                (TextView) ViewDataBinding.mapBindings(bindingComponent, view, 1, includes, viewsWithIds)[0]);
        // dirtyFlags is set here, after super returns, and then narrowed to 0x1 by invalidateAll.
        // textView is the inherited field filled from slot 0.
        dirtyFlags = -1L;
        textView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
