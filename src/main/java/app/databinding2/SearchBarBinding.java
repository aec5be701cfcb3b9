/*
 * Binds the search bar on top of SearchBaseBinding. mapBindings returns two views: the root
 * LinearLayout in slot 0 and the search EditText in slot 1, mapped by id. The superclass stores
 * both under several alias names. One view-model variable id is recognised, and dirtyFlags is
 * shared by the rebind methods under a lock on this object.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import app.card.base.BaseViewModel;

public class SearchBarBinding extends SearchBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the search field has an id mapping; slot 0 is filled with the root.
        sViewsWithIds.put(R.id.et_search, 1);
    }

    public long dirtyFlags = -1L;
    public SearchBarBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the search field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    // views are looked up once by mapBindings and handed in here
    private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root LinearLayout, becomes the superclass's searchBar, and bindings[1]
        // becomes the EditText held by the three input aliases.
        super(bindingComponent, root, 0, (EditText) bindings[1], (LinearLayout) bindings[0]);
        // Clears the tag on the root through the searchBar alias, since no separate root field
        // exists here.
        this.searchBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set, starting from the all-bits value -1L.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Claims variable id 70 only; other ids return false.
        if (70 == variableId) {
            BaseViewModel search = (BaseViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this always returns false.
        return false;
    }

    @Override
    public void setSearch(BaseViewModel search) {
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags within one lock.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
