/*
 * Holds the views of a report grid item, with nothing bound from data. Five slots are mapped; four
 * go to the ItemInfoBinding superclass and the root LinearLayout stays here. Its one dirty bit,
 * 0x1, comes from invalidateAll, and executeBindings only clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

public class ExpsReportItemBinding extends ItemInfoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exps_report_grid_root, 1);
        sViewsWithIds.put(R.id.exps_report_top_icon, 2);
        sViewsWithIds.put(R.id.txt_exps_report_item_title, 3);
        sViewsWithIds.put(R.id.txt_exps_report_description, 4);
    }
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout mboundView0;

    public ExpsReportItemBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 covers the root at slot 0 and the four ids listed above at slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExpsReportItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the description before the title, so slots 4 and 3 are passed in
        // that order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id and discards the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True only between invalidateAll and the next executeBindings, since nothing else
                // sets a bit.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
