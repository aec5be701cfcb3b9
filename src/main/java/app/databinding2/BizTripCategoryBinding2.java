/*
 * Binds a row whose LinearLayout root holds a RadioButton and a TextView, both filled from one
 * category record. setCategory stores the record, raises bit 0x1 and schedules a rebind, while
 * invalidateAll raises bit 0x2. executeBindings takes and clears the flags under the lock. If
 * either bit was set, it copies the record's ctgName into the text and its selected flag into the
 * radio button.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BizTripCategoryBinding2 extends BizTripCategoryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id, so mapBindings fills all three slots (the root, the radio
     * button and the text) from the tags the layout puts on them.
     */
    public static final android.util.SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final LinearLayout mRoot;

    public BizTripCategoryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BizTripCategoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RadioButton) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.radioButton.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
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
        // Id 95 is the only variable this layout accepts. Any other id returns false, so the
        // caller can tell the variable was not applied.
        if (95 == variableId) {
            setCategory((com.telvavia.bizplay.model.receipt.biztrip.BIZ_TRIP_CTG_REC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setCategory(com.telvavia.bizplay.model.receipt.biztrip.BIZ_TRIP_CTG_REC Category) {
        this.category = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Executes pending bindings
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step. A setCategory that lands while the
            // views are being written raises its bit again and is picked up by the rebind it
            // requests.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvBizTripSearchText = null;
        boolean rbIsSelected = false;
        com.telvavia.bizplay.model.receipt.biztrip.BIZ_TRIP_CTG_REC category = this.category;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null category leaves the text null and the button unchecked, which overwrites
                // whatever the row showed before. Example: after setCategory alone, dirtyFlags is
                // 0x1, and 0x1 & 0x3 is nonzero, so both views are refreshed.
                if (category != null) {
                    // read category.ctgName
                    tvBizTripSearchText = category.ctgName;
                    // read category.selected
                    rbIsSelected = category.selected;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, rbIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, (CharSequence) tvBizTripSearchText);
        }
    }
}
