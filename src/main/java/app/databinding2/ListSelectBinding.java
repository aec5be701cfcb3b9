/*
 * Binds a selection list screen whose header holds an included tab search layout. setItems stores
 * the view model, sets a dirty bit and requests a rebind; executeBindings passes the view model to
 * the header binding and then always executes that binding. Pending work and invalidation cover
 * both this binding and the included one, and changes reported by the include mark this binding
 * dirty through onFieldChange.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import app.card.base.BaseViewModel;
import com.brilalin.sws.ui.FlexibleToolBar;

public class ListSelectBinding extends ExpandableListBinding {

    /**
     * The tab_search_layout include lives inside the root (index 0) and its binding fills slot 1
     * of a six-slot array; slots 2 to 5 are found by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"tab_search_layout"}, new int[] {1}, new int[] {R.layout.tab_search_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.expandable_listview, 3);
        sViewsWithIds.put(R.id.llInputDirect, 4);
        sViewsWithIds.put(R.id.btn_select, 5);
    }

    /**
     * Bits: 0x1 header search layout changed, 0x2 items set, 0x4 full invalidation, which the
     * constructor's invalidateAll sets in place of the initial value.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout headerLayout;
    public ListSelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is passed to the superclass as a LinearLayout and also kept as headerLayout,
        // so both names refer to the same view.
        super(bindingComponent, root, 1
                , (Button) bindings[5]
                , (ExpandableListView) bindings[3]
                , (SearchBaseBinding) bindings[1]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[0]
                , (FlexibleToolBar) bindings[2]
        );
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseViewModel items = this.viewModel;

        // 0x6 is 0x2|0x4: after setItems, dirtyFlags is 0x2 and setSearch runs; a change reported
        // only by the include (0x1) skips it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.headerBinding.setSearch(items);
        }
        headerBinding.executeBindingsInternal();
    }

    public void setItems(BaseViewModel Items) {
        this.viewModel = Items;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 68 is the id setItems passes to notifyPropertyChanged; any other id returns false, so
        // the caller knows the variable does not belong here.
        if (68 == variableId) {
            setItems((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                // the cast checks the type of the included binding
                SearchBaseBinding tabSearch = (SearchBaseBinding) object;
                return onChangeTabSearch(fieldId);
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }
    public final boolean onChangeTabSearch(int fieldId) {
        switch (fieldId) {
            case 0:{
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
