/*
 * Binds a user row of four text views and an image view, with slots laid out by a static table for
 * mapBindings. The constructor passes the views to the superclass, keeps the root layout itself
 * and requests a first rebind. A user record can be set through setVariable, but no view reads
 * from it; the dirty flags only mark whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.usage.r002.RCPT_USER_REC;

public class UserItemBinding extends SummaryItemBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.em_name, 1);
        viewsWithIds.put(R.id.dvsn_nm, 2);
        viewsWithIds.put(R.id.jbcl_nm, 3);
        viewsWithIds.put(R.id.empl_no, 4);
        viewsWithIds.put(R.id.deleted_contact, 5);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public UserItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root in slot 0 plus the five listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private UserItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order puts the image from slot 5 first, then the text views from slots 2,
        // 1, 4 and 3.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 18 is accepted; a value of another type throws ClassCastException, and other ids
        // return false.
        if (18 == variableId) {
            // the value is only type-checked, nothing is bound from it
            RCPT_USER_REC user = (RCPT_USER_REC) variable;
        } else {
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 keeps hasPendingBindings true until executeBindings zeroes the flags.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
