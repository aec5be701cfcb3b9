/*
 * Binds a multi-select screen made of an expandable list, a toolbar, a search field, a select
 * button and a horizontal scroll view of selected items. setItem, or setVariable with id 21,
 * stores the adapter and sets bit 1, and invalidateAll sets bit 4. When either bit is set,
 * executeBindings hands the stored adapter to the expandable list, passing null if none was set.
 * setVariable also accepts id 70 without changing any state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.ui.AnimatedExpandableListView;
import com.brilalin.sws.ui.FlexibleToolBar;

import app.card.base.BaseViewModel;
import receipt.multiselect.MultiSelectAdapter;

public class SelectListBinding extends ExpandableListBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ll_current_item, 3);
        sViewsWithIds.put(R.id.horizontal_scrollview, 4);
        sViewsWithIds.put(R.id.ll_selected_list, 5);
        sViewsWithIds.put(R.id.ll_search, 6);
        sViewsWithIds.put(R.id.et_search, 7);
        sViewsWithIds.put(R.id.btn_select, 8);
    }

    public SelectListBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for nine slots. Slots 0 and 1 are not in the id map; the constructor reads them by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SelectListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AnimatedExpandableListView) bindings[1], (Button) bindings[8],
                (EditText) bindings[7], (HorizontalScrollView) bindings[4], (LinearLayout) bindings[3],
                (LinearLayout) bindings[6], (LinearLayout) bindings[5], (FlexibleToolBar) bindings[2]);
        this.expandableList.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(MultiSelectAdapter i) {
        this.item = i;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int var, Object val) {
        boolean success = true;
        switch (var) {
            // Id 21 is the same id that setItem passes to notifyPropertyChanged.
            case 21:
                setItem((MultiSelectAdapter) val);
                break;
            case 70 :
                BaseViewModel viewModel = (BaseViewModel) val;
                break;
            default:
                success = false;
                break;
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MultiSelectAdapter item = this.item;
        // Mask 5 is bit 1 (setItem) plus bit 4 (invalidateAll). The local copy is taken after the
        // lock, so a concurrent setItem may already be visible here and also leave its bit set for
        // another pass.
        if ((dirtyFlags & 5) != 0) {
            this.expandableList.setAdapter(item);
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
                // This is bit 4, not bit 2, to match the mask that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
