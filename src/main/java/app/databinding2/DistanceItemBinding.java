/*
 * Binds a small row of two text views inside a container layout, with no data variables, so
 * nothing is ever bound from a model. The constructor places the views through mapBindings and
 * requests one rebind, which only clears the pending flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

public class DistanceItemBinding extends LabelRowBinding  {
    
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.txt_kilo_meter, 1);
        viewsWithIds.put(R.id.distance_calculated, 2);
    }
    public long mDirtyFlags = -1L;

    public DistanceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private DistanceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes first, then the container from slot 0, then slot 1, matching the
        // superclass's parameter order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        this.layoutContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and value without checking either, so a caller is always told
        // the variable was taken.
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
            // Only whether the value is nonzero matters to hasPendingBindings, so 0x1 here works
            // the same as 0x2 in the other bindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
