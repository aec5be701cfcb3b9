/*
 * Binds a list screen that includes a tab search layout. Setting the items view model or the
 * adapter stores it, sets a dirty bit and requests a rebind; executeBindings then gives the view
 * model to the search layout and the adapter to the expandable list, depending on which bits were
 * set. The included binding is invalidated, checked for pending work and executed together with
 * this one.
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
import receipt.payacct.select.AcctListAdapter;
import receipt.payacct.select.AcctSelectViewModel;
import com.brilalin.sws.ui.FlexibleToolBar;

public class ListRegisterTabBinding extends ListRegisterBinding {

    /**
     * The tab_search_layout include sits inside the root (index 0), and its binding lands in slot
     * 2 of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"tab_search_layout"}, new int[] {2}, new int[] {R.layout.tab_search_layout});
        // Slots 3 and 4 hold the toolbar and register button by id; slot 1, the list, is found by
        // its binding tag, which is why the constructor clears that tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.btn_register, 4);
    }
    // views
    public final LinearLayout container;

    /**
     * Bits: 0x1 search layout changed, 0x2 adapter set, 0x4 items set, 0x8 full invalidation; the
     * constructor's invalidateAll replaces the initial value with 0x8.
     */
    public long dirtyFlags = -1L;

    public ListRegisterTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListRegisterTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Button) bindings[4]
                , (SearchBaseBinding) bindings[2]
                , (ExpandableListView) bindings[1]
                , (FlexibleToolBar) bindings[3]
        );
        this.listView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs while views are
        // updated sets its bit again and triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AcctListAdapter adapterHandler = this.viewModelHandler;
        AcctSelectViewModel items = this.viewModelItems;

        // 0xc is 0x4|0x8: after setItems alone, dirtyFlags is 0x4, so setSearch runs but the
        // adapter is left as it is.
        if ((dirtyFlags & 0xcL) != 0) {
            this.searchLayout.setSearch(items);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.listView.setAdapter(adapterHandler);
        }
        // The included binding is executed on every pass, whatever bits were set, so its own
        // pending changes are flushed with this one.
        searchLayout.executeBindingsInternal();
    }

    @Override
    public void setAdapterHandler(AcctListAdapter AdapterHandler) {
        this.viewModelHandler = AdapterHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setItems(AcctSelectViewModel Items) {
        this.viewModelItems = Items;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (78 == variableId) {
            setAdapterHandler((AcctListAdapter) variable);
        }
        else if (49 == variableId) {
            setItems((AcctSelectViewModel) variable);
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
        // Work queued only in the included search layout still counts as pending for this binding.
        if (searchLayout.hasPendingBindings()) {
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
                dirtyFlags = 0x8L;
        }
        searchLayout.invalidateAll();
        requestRebind();
    }
    public final boolean onChangeTabSearch(int fieldId) {
        // Only fieldId 0 sets 0x1; any other field id returns false, so the change is not treated
        // as handled.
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
