/*
 * Binds a row made of a group label and its check box, passing both to CheckBoxTextBinding and
 * keeping the root LinearLayout. A receipt section may be supplied as variable id 86, yet it is
 * only cast, so the views are never filled from it. dirtyFlags goes from 2 after invalidateAll to
 * 0 in executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.receipt.ReceiptSection;

import com.telvavia.bizplay.R;

public class GroupCheckBinding extends CheckBoxTextBinding {
	
	public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    static {
        
        viewIdMap.put(R.id.tv_group, 1);
        viewIdMap.put(R.id.chk_group, 2);
    }
    
    
    // views
    public final LinearLayout rootLayout;


    public long dirtyFlags = -1L;

    
    public GroupCheckBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, the label at 1 and the check box at 2; the superclass takes
        // the check box first.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private GroupCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (TextView) bindings[1]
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
            // The value only needs to be non-zero for hasPendingBindings to report work;
            // executeBindings never tests its bits.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for id 86 even when the value is null; a value that is not a ReceiptSection
        // throws ClassCastException instead of returning.
        if (86 == variableId) {
            // the value is only type-checked, not stored
            ReceiptSection section = (ReceiptSection) variable;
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
