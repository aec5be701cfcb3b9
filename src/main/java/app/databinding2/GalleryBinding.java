/*
 * Binds a gallery screen made of a toolbar, a grid and a dim layout, passing them to
 * GridToolbarBinding and keeping the root here. A gallery view model can be offered under variable
 * id 15, but only its type is checked, so no view ever changes from data. executeBindings just
 * clears the flags that invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.receipt.gallery.ui.GalleryViewModel;

import com.telvavia.bizplay.R;
import com.brilalin.sws.ui.FlexibleToolBar;

public class GalleryBinding extends GridToolbarBinding  {
	
	public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    static {
        
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.gridGallery, 2);
        viewIdMap.put(R.id.bac_dim_layout, 3);
    }
    
    
    // views
    public final LinearLayout rootLayout;


    /**
     * Starts all ones; the constructor's invalidateAll sets it to 2, and executeBindings resets it
     * to 0 without reading it.
     */
    public long dirtyFlags = -1L;

    
    public GalleryBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three id-mapped views at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private GalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (GridView) bindings[2]
            , (FlexibleToolBar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A null passes the cast and returns true, while an object of another type throws
        // ClassCastException; any other id returns false, telling the caller this binding has no
        // such variable.
        if (15 == variableId) {
            // the value is only type-checked, not stored
            GalleryViewModel viewModel = (GalleryViewModel) variable;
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
        synchronized (this) {
                this.dirtyFlags = 0;
        }
    }
}
