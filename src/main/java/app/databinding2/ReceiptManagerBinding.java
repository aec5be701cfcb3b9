/*
 * Binds a receipt manager block of a title text, a recycler list and a dash image under a root
 * LinearLayout, all handed to RecyclerTextBinding; it keeps no root field of its own. No variables
 * are bound, so the binding work is limited to clearing dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.bizplay.R;

public class ReceiptManagerBinding extends RecyclerTextBinding {
	
	public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    static {
        
        viewIdMap.put(R.id.tv_receipt_manager, 1);
        viewIdMap.put(R.id.lv_receipt_manager, 2);
        viewIdMap.put(R.id.receipt_manager_dash, 3);
    }


    public long dirtyFlags = -1L;

    
    public ReceiptManagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private ReceiptManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root view and goes to the superclass as its first argument, followed
        // by the id-mapped views from slots 1 to 3.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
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
            dirtyFlags = 1;
        }
        // requestRebind schedules executeBindings instead of running it now, so hasPendingBindings
        // stays true until that pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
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
