/*
 * Binds a row layout made of a location text view, a delete-button layout, a divider view and a
 * root layout, all passed to the superclass, with the root also kept as rightLayout. The binding
 * has no variables or expressions, so executeBindings only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

public class StopOverLocationBinding extends LinearTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stop_over_location, 1);
        sViewsWithIds.put(R.id.btn_del, 2);
        sViewsWithIds.put(R.id.ruler, 3);
    }

    public final LinearLayout rightLayout;
    public StopOverLocationBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for four slots: 0 is the root and is read by index, while 1 to 3 come from the id
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StopOverLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the superclass and is also stored in rightLayout below, so both refer to
        // the same view.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[0],
                (View) bindings[3], (TextView) bindings[1]);
        this.rightLayout = (LinearLayout) bindings[0];

        this.rightLayout.setTag(null);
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
            // No view depends on a variable, so clearing the bits completes the refresh.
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
                // Bit 1 keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
