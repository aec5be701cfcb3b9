/*
 * Binds a layout whose root is itself a MapManager view, and passes that view to MapBinding2 as
 * its only view. viewsWithIds is null, so mapBindings fills a one-slot array that holds only the
 * root. setVariable accepts one variable id but binds nothing, so rebinds only clear dirtyFlags.
 */
package app.databinding2;

import android.view.View;

public class MapBinding3 extends MapBinding2 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }

    public MapBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The root is mapped inside the super() call, because this class keeps no other views and
        // needs no second constructor.
        super(bindingComponent, root, 0
                , (com.telvavia.bizplay.comm.map.MapManager) mapBindings(bindingComponent, root, 1, includes, viewsWithIds)[0]
        );
        this.mapManager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, and since nothing here reads a particular bit, any nonzero value
                // only means a rebind is pending.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 63 returns true, and the value is cast, so a value that is not an AppViewModel
        // throws ClassCastException.
        if (63 == variableId) {
            app.ui.viewmodel.AppViewModel viewModel = (app.ui.viewmodel.AppViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
