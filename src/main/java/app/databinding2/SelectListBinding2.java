/*
 * Binds a selection layout with an included tab_search_layout, a toolbar, a row of selected items,
 * an expandable list and a button, and also exposes its index-0 layout as contentLayout. Dirty bit
 * 1 comes from the observed included binding, bit 2 from setViewModel and bit 4 from
 * invalidateAll. Each change sets its bit under the lock and requests a rebind; executeBindings
 * passes the view model to toolbarBinding.setSearch when bit 2 or 4 is set, then flushes
 * toolbarBinding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.card.base.BaseViewModel;

import com.telvavia.bizplay.R;
import com.brilalin.sws.ui.FlexibleToolBar;

public class SelectListBinding2 extends ToolbarContentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"tab_search_layout"},
                new int[] {1}, new int[] {R.layout.tab_search_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ll_current_item, 3);
        sViewsWithIds.put(R.id.horizontal_scrollview, 4);
        sViewsWithIds.put(R.id.ll_selected_list, 5);
        sViewsWithIds.put(R.id.expand_list_view, 6);
        sViewsWithIds.put(R.id.btn_select, 7);
    }

    /**
     * Holds the same view as the LinearLayout at index 0 that is also passed to super.
     */
    public final LinearLayout contentLayout;
    public SelectListBinding2(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the parent of the include at 1, and 2 to 7 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed as in sIncludes and sViewsWithIds.
    private SelectListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Button) bindings[7], (ExpandableListView) bindings[6],
                (HorizontalScrollView) bindings[4], (SearchBaseBinding) bindings[1], (LinearLayout) bindings[3],
                (LinearLayout) bindings[0], (LinearLayout) bindings[5], (FlexibleToolBar) bindings[2]);
        this.contentLayout = (LinearLayout) bindings[0];
        // -1 stands until invalidateAll below sets the flags to 4.
        this.mDirtyFlags = -1L;
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Called last, after super has stored toolbarBinding, which invalidateAll uses.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock and the included binding outside it, only when no
        // own bit is set.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 lies in the mask 6, so a full invalidation also calls setSearch.
            this.mDirtyFlags = 4L;
        }

        // toolbarBinding is invalidated too, so its views rebind in the same pass.
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        boolean variableSet = true;
        // Only id 70 maps to the view model; any other id returns false.
        if(70 == localFieldId) {
            this.setViewModel((BaseViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        // Notifies property 70, then schedules a pass that sees bit 2.
        this.notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the one observed field (count 1 passed to super).
        switch(localFieldId) {
        case 0:
            SearchBaseBinding tabSearch = (SearchBaseBinding) object;
            return this.onChangeTabSearch(fieldId);
        default:
            return false;
        }
    }

    public final boolean onChangeTabSearch(int fieldId) {
        // Only fieldId 0 sets bit 1 and returns true.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are taken and zeroed under the lock, so updates during this pass wait for the
            // next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        BaseViewModel viewActionHandler = this.viewModel;
        // For example, flags 2 give 6 & 2 = 2 and setSearch runs, while flags 1 give 0 and it is
        // skipped; a null viewModel is passed on as is.
        if((6L & dirtyFlags) != 0L) {
            this.toolbarBinding.setSearch(viewActionHandler);
        }

        // Flushes toolbarBinding on every pass, whichever bits were set.
        this.toolbarBinding.executePendingBindings();
    }
}
