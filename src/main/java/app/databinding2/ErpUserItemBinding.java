/*
 * Shows an approval record's line name in a list row that also holds a radio button and a flexbox.
 * setAppraisal, or setVariable with id 12, stores the record and sets dirty bit 0x1, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock, then
 * writes apprLineName into the name TextView if either bit was set. The record is read at bind
 * time, not when it is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.document.L015_RES_APPRL_REC;

public class ErpUserItemBinding extends AppraisalItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_button, 2);
        sViewsWithIds.put(R.id.fl_erp_user_nm, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView mErpUserName;

    public ErpUserItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ErpUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[2]
            );
        this.container.setTag(null);
        // Slot 1 has no entry in sViewsWithIds, so mapBindings fills it from the view's binding
        // tag, which the next line clears.
        this.mErpUserName = (android.widget.TextView) bindings[1];
        this.mErpUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter that runs during this
            // bind marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        L015_RES_APPRL_REC appraisal = mAppraisal;
        java.lang.String appraisalApprLineName = null;

        // Mask 0x3 covers both the setter bit 0x1 and the invalidateAll bit 0x2; a null record
        // leaves the text null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (appraisal != null) {
                    // read appraisal.apprLineName
                    appraisalApprLineName = appraisal.apprLineName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mErpUserName, (CharSequence) appraisalApprLineName);
        }
    }

    @Override
    public void setAppraisal(L015_RES_APPRL_REC appraisal) {
        this.mAppraisal = appraisal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 12 is the same id that setVariable accepts for this record.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setAppraisal((L015_RES_APPRL_REC) variable);
        }
        else {
            // Any other id returns false and leaves the stored record untouched.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced; both bits pass the 0x3
                // test, so the text still refreshes.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
