/*
 * Binds one customer row whose adapter is an ExpenseAcctListAdapter, where clicks on checkAll or
 * checkSelect toggle the row's customer in that adapter. The constructor maps the views into a
 * seventeen-slot array, creates two click listeners that call back into onItemClicked, and
 * requests a first rebind. setItem and setCustomer store their value, set a dirty bit and request
 * a rebind; executeBindings attaches the listeners only when the full-invalidate bit 0x4 is set. A
 * click reads the stored adapter and customer at click time, so later setter calls take effect
 * without reattaching anything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.listener.PositionClickListener;
import com.telvavia.bizplay.R;

public class ReceiptCustItemBinding extends CustomerReceiptBinding implements PositionClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // Slots 0 to 2 are not in this table; mapBindings fills them from view tags, which the
        // constructor clears afterwards.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.parent_item, 3);
        viewsWithIds.put(R.id.ll_group_item, 4);
        viewsWithIds.put(R.id.radioParent, 5);
        viewsWithIds.put(R.id.chkParent, 6);
        viewsWithIds.put(R.id.tv_cus_name, 7);
        viewsWithIds.put(R.id.tv_cus_memo, 8);
        viewsWithIds.put(R.id.tv_parent_bp_erp_cd, 9);
        viewsWithIds.put(R.id.iv_more, 10);
        viewsWithIds.put(R.id.child_item, 11);
        viewsWithIds.put(R.id.radioChild, 12);
        viewsWithIds.put(R.id.chkChild, 13);
        viewsWithIds.put(R.id.tv_emp_name, 14);
        viewsWithIds.put(R.id.tv_depart, 15);
        viewsWithIds.put(R.id.tv_child_bp_erp_cd, 16);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout parentLayout;
    // listeners
    public final android.view.View.OnClickListener itemClickListener;
    public final android.view.View.OnClickListener secondClickListener;

    public ReceiptCustItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    private ReceiptCustItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[2]
                , (android.widget.CheckBox) bindings[1]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.CheckBox) bindings[13]
                , (android.widget.CheckBox) bindings[6]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.RadioButton) bindings[12]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[9]
        );
        this.checkAll.setTag(null);
        this.checkSelect.setTag(null);
        // parentLayout is kept here rather than in the superclass, from slot 0.
        this.parentLayout = (android.widget.LinearLayout) bindings[0];
        this.parentLayout.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new app.ui.listener.PositionClickListener(this, 1);
        secondClickListener = new app.ui.listener.PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 55 takes the adapter and id 90 the customer record; the casts throw
        // ClassCastException for another type, and any other id returns false.
        if (55 == variableId) {
            setItem((app.receipt.detail.expenseacct.ExpenseAcctListAdapter) variable);
        } else if (90 == variableId) {
            setCustomer((com.telvavia.bizplay.model.receipt.detail.item.BP_CUST_REC) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(app.receipt.detail.expenseacct.ExpenseAcctListAdapter item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 0x1 marks the adapter as changed, but executeBindings only acts on 0x4, so this
            // call changes no view; clicks pick up the new adapter by reading mItem.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setCustomer(com.telvavia.bizplay.model.receipt.detail.item.BP_CUST_REC customer) {
        this.mCustomer = customer;
        synchronized (this) {
            // Bit 0x2 marks the customer as changed and, like 0x1, leads to a rebind that touches
            // no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: construction leaves 0x4, so the first pass attaches both listeners; a later
        // setItem leaves 0x1, and 0x1 & 0x4 is 0, so the listeners stay as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.checkAll.setOnClickListener(secondClickListener);
            this.checkSelect.setOnClickListener(itemClickListener);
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
            // Replaces all bits with 0x4, the only bit executeBindings acts on, so the listeners
            // are set again on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // callback of both click listeners, told apart by their ids 1 and 2
    @Override
    public final void onItemClicked(int flag, View view) {
        // localize variables for thread safety
        app.receipt.detail.expenseacct.ExpenseAcctListAdapter item = this.mItem;
        com.telvavia.bizplay.model.receipt.detail.item.BP_CUST_REC customer = this.mCustomer;


        // Both flags lead to the same call, so a click on either view toggles the stored customer
        // in the adapter.
        switch (flag) {
            case 1:
                {
                    // is item not null
                    boolean itemJavaLangObjectNull;
                    itemJavaLangObjectNull = (item) != (null);
                    // With no adapter set the click does nothing; the customer is passed as
                    // stored, even if it is null.
                    if (itemJavaLangObjectNull) {
                        item.toggleCustomerSelection(customer);
                    }
                }
                break;
            case 2:
                {
                    // is item not null
                    boolean itemJavaLangObjectNull;
                    itemJavaLangObjectNull = (item) != (null);
                    if (itemJavaLangObjectNull) {
                        item.toggleCustomerSelection(customer);
                    }
                }
                break;
        }
    }
}
