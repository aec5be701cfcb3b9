/*
 * Maps a login options layout: the toolbar and two option rows go to the ToolbarLayoutBinding
 * superclass, and the root LinearLayout is kept here. No view takes a data value. executeBindings
 * only clears the dirty flags, and the one accepted variable, id 89, is cast and then dropped.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

public class LoginOptionsBinding extends ToolbarLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_id_pwd, 2);
        sViewsWithIds.put(R.id.ll_kakao_pay, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout mboundView0;

    public LoginOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the toolbar and two rows at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoginOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the two rows before the toolbar, so slots go in as 2, 3, 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.brilalin.sws.ui.FlexibleToolBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // The variable is only type-checked; nothing is bound from it.
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (89 == variableId) {
            androidx.lifecycle.AndroidViewModel model = (androidx.lifecycle.AndroidViewModel) variable;
        }
        else {
            // Other ids return false, so a caller can tell the variable is not part of this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit ever set, so hasPendingBindings is true just between
                // this call and the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
