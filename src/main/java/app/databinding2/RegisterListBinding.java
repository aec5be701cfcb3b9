/*
 * Binds a screen with a toolbar, a register button, an ExpandableListView and an included search
 * layout. setViewModel stores a UsageExpandableAdapter and setItem a UsageSelectViewModel;
 * executeBindings hands the item to the included binding and the adapter to the list, then runs
 * the included binding's own pending work. Bits in dirtyFlags: 0x1 for a change reported by the
 * included binding, 0x2 for the adapter, 0x4 for the item and 0x8 for invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import com.brilalin.sws.ui.FlexibleToolBar;
import app.receipt.favorite.UsageExpandableAdapter;
import app.receipt.favorite.UsageSelectViewModel;

public class RegisterListBinding extends ExpandableListBinding4 {

    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Five slots; the root in slot 0 contains one include, tab_search_layout, whose binding
        // lands in slot 2.
        includes = new IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"tab_search_layout"}, new int[]{2}, new int[]{R.layout.tab_search_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 3);
        viewIdMap.put(R.id.btn_register, 4);
    }

    public long dirtyFlags = -1;

    public RegisterListBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, includes, viewIdMap));
    }

    private RegisterListBinding(DataBindingComponent _bindingComponent, View _root, Object[] views) {
        // One local field, slot 0, watches the included search binding and reports through
        // onFieldChange.
        super(_bindingComponent, _root, 1,
                (Button) views[4],
                (SearchBaseBinding) views[2],
                (LinearLayout) views[0],
                (FlexibleToolBar) views[3],
                (ExpandableListView) views[1]);
        container.setTag(null);
        mExpandableList.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UsageExpandableAdapter viewModel = this.mViewModel;
        UsageSelectViewModel item = this.mItem;
        // 0xc is 0x4 | 0x8 and 0xa is 0x2 | 0x8: after setViewModel alone, flags 0x2 skip this
        // block and only reset the adapter, while 0x8 from invalidateAll runs both.
        if ((dirtyFlags & 0xcL) != 0) {
            searchBinding.setSearch(item);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            mExpandableList.setAdapter(viewModel);
        }
        // Runs on every pass, after the item is set above, so the search views reflect the new
        // item in the same pass; bit 0x1 alone reaches only this call.
        this.searchBinding.executeBindingsInternal();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here too.
        if (searchBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        // The included binding is invalidated as well, before the rebind is requested, so both
        // rebuild in the next pass.
        searchBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                SearchBaseBinding searchLayout = (SearchBaseBinding) object;
                return onSearchFlagChanged(fieldId);
        }
        return false;
    }

    public final boolean onSearchFlagChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 72 and 94 match the ids the two setters pass to notifyPropertyChanged; any other id
        // returns false, and a value of the wrong type fails the cast.
        if (72 == variableId) {
            setViewModel((UsageExpandableAdapter) variable);
        } else if (94 == variableId) {
            setItem((UsageSelectViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UsageExpandableAdapter vm) {
        this.mViewModel = vm;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public void setItem(@Nullable UsageSelectViewModel item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

}
