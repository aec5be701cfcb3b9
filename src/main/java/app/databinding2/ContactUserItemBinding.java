/*
 * Binds a contact user row with seven slots: slot 0 is the root LinearLayout and the id table
 * fills slots 1 to 6. The private constructor hands six of them to TextCheckBinding, then clears
 * the root's tag and marks the binding dirty. setVariable accepts variable id 109 as an
 * RCPT_USER_REC without storing it. executeBindings only clears the dirty flags, so no view
 * changes when data is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.usage.r002.RCPT_USER_REC;

public class ContactUserItemBinding extends TextCheckBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    public final LinearLayout mboundView0;

    /**
     * Set to all ones at creation, then to 0x2 by the constructor's invalidateAll.
     * hasPendingBindings reports true until executeBindings zeroes it.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.selected, 1);
        viewsWithIds.put(R.id.unchecked_contact, 2);
        viewsWithIds.put(R.id.em_name, 3);
        viewsWithIds.put(R.id.dvsn_nm, 4);
        viewsWithIds.put(R.id.jbcl_nm, 5);
        viewsWithIds.put(R.id.empl_no, 6);
    }

    public ContactUserItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7,
                includes, viewsWithIds));
    }

    private ContactUserItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass gets the slots in the order 4, 3, 6, 5, 1, 2, not in slot order, so each
        // cast must match the view the id table puts in that slot.
        super(bindingComponent, view, 0
        , (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[6],
        (TextView) bindings[5], (LinearLayout) bindings[1], (CheckBox) bindings[2]);

        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);

        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // The user record is accepted but not bound to any view here
        if (109 == variableId) {
            variableSet = true;
            RCPT_USER_REC object = (RCPT_USER_REC) variable;
        } else {
            // Any other id is reported as not handled.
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
            dirtyFlags = 0;
        }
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
