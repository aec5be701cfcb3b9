/*
 * Binds a customer registration form: eight views are placed by mapBindings into a nine-slot array
 * and passed to the superclass, whose constructor order decides which field gets which view. A
 * form model can be handed in through setVariable, but setFormModel keeps nothing, so no view
 * changes from data. The dirty flags only track whether a rebind is pending after invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.receipt.detail.expenseacct.CreateCustomerViewModel;
import com.telvavia.bizplay.R;

public class CustRegisterBinding extends EditFormBinding2  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.et_cust_nm, 2);
        viewsWithIds.put(R.id.et_biz_no, 3);
        viewsWithIds.put(R.id.et_cust_erp_cd, 4);
        viewsWithIds.put(R.id.et_magr_nm, 5);
        viewsWithIds.put(R.id.et_tel_no, 6);
        viewsWithIds.put(R.id.et_clph_no, 7);
        viewsWithIds.put(R.id.et_magr_erp_cd, 8);
    }
    public long mDirtyFlags = -1L;

    public CustRegisterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private CustRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 3, 7, 4, 2, 8, 5, 6, 0, 1 to fit the superclass's
        // parameters; the layout from slot 0 is the eighth argument and becomes layoutFields.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[7]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[6]
                , (android.widget.LinearLayout) bindings[0]
                , (com.brilalin.sws.ui.FlexibleToolBar) bindings[1]
        );
        this.layoutFields.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The body is empty: the model is not stored, no flag is set and no rebind is requested.
     */
    @Override
    public void setFormModel(CreateCustomerViewModel formViewModel) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 52 goes to setFormModel after a cast that throws ClassCastException for another type;
        // any other id returns false.
        if  (52 == variableId) {
            setFormModel((app.receipt.detail.expenseacct.CreateCustomerViewModel) variable);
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
            // Plain assignment, not OR, so any earlier flags are replaced by 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
