/*
 * Binds a layout made of three linear layouts that are all passed to the superclass, with the root
 * also kept as bottomLayout. The binding has no variables or expressions, so the dirty flags only
 * track whether a refresh is pending, and executeBindings only clears them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

public class ItemDetailBinding extends LinearLayoutsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ln_item_date_detail, 1);
        sViewsWithIds.put(R.id.ll_item_detail, 2);
    }

    public final LinearLayout bottomLayout;
    public ItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for three slots: 0 is the root and is read by index, while 1 and 2 come from the id
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the superclass and is also stored in bottomLayout below, so both refer to
        // the same view.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[1],
                (LinearLayout) bindings[0]);
        this.bottomLayout = (LinearLayout) bindings[0];

        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int var, Object val) {
        boolean success = true;
        // With no cases, setVariable returns true for any id and stores nothing.
        switch (var) {
        }
        return success;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view value depends on a variable, so clearing the bits is the whole refresh.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 1 keeps hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
