/*
 * Binds a row layout with a LinearLayout root, an inner LinearLayout and four TextViews, all
 * handed to the SummaryBinding base class. It has no variables, so invalidateAll sets one dirty
 * bit. executeBindings clears that bit without writing to any view.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

public class ReceiptDateItemBinding extends SummaryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 1 to 5. Slot 0 is the root view, which gives the six slots
        // requested from mapBindings.
        sViewsWithIds.put(R.id.ln_item_date_detail, 1);
        sViewsWithIds.put(R.id.tv_item_detail_src_name, 2);
        sViewsWithIds.put(R.id.tv_item_detail_des_name, 3);
        sViewsWithIds.put(R.id.tv_date_item_1, 4);
        sViewsWithIds.put(R.id.tv_item_price, 5);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ReceiptDateItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ReceiptDateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order, so bindings[1] comes before the root
        // at bindings[0]. The 0 means there are no observed local fields.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the tag left on this view by mapping. setRootTag then attaches this binding to
        // root so it can be retrieved from the view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        super.requestRebind();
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Executes pending bindings
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
