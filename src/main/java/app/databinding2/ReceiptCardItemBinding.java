/*
 * Binds an account row whose CheckBox toggles the row's account in a view model reached through
 * the adapter item. setItem and setAccount only store their values and raise bits 0x1 and 0x2.
 * executeBindings acts on the full-refresh bit 0x4 alone, attaching one shared click listener to
 * the checkbox. On a click, onItemClicked reads the current item and account fields, so the most
 * recently set values are used, and passes the account to the item's view model.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import receipt.payacct.select.AcctListAdapter;
import app.ui.listener.PositionClickListener;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.L011_RES_CUST_ACCT_REC;

public class ReceiptCardItemBinding extends AccountItemBinding implements PositionClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    /**
     * Created once in the constructor with this binding as its callback and the value 1, then
     * reused on every full rebind.
     */
    public final android.view.View.OnClickListener mClickListener;
    public final LinearLayout mRoot;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 10 are filled from these ids. Slot 1 is absent here because the checkbox is
        // found by its layout tag instead.
        sViewsWithIds.put(R.id.ll_item, 2);
        sViewsWithIds.put(R.id.radio_button, 3);
        sViewsWithIds.put(R.id.tv_name1, 4);
        sViewsWithIds.put(R.id.vLine1, 5);
        sViewsWithIds.put(R.id.tv_name2, 6);
        sViewsWithIds.put(R.id.tv_desc1, 7);
        sViewsWithIds.put(R.id.vLine2, 8);
        sViewsWithIds.put(R.id.tv_desc2, 9);
        sViewsWithIds.put(R.id.tv_desc3, 10);
    }
    public ReceiptCardItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ReceiptCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[8]
        );
        // Clears the tag that mapBindings used to locate the checkbox, and the root's tag on the
        // next lines.
        this.checkBox.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // The listener must be assigned in the constructor because the field is final. The first
        // rebind, which runs with bit 0x4 set, is what attaches it.
        this.mClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        super.requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 78 routes to setItem and id 17 to setAccount. Any other id returns false.
        if (78 == variableId) {
            setItem((AcctListAdapter) variable);
        }
        else if (17 == variableId) {
            setAccount((L011_RES_CUST_ACCT_REC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setItem(AcctListAdapter Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    @Override
    public void setAccount(L011_RES_CUST_ACCT_REC Account) {
        this.account = Account;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Executes pending bindings
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A change to the item or account alone skips this step, because the listener reads those
        // fields at click time rather than from bound views. Example: after setAccount, dirtyFlags
        // is 0x2, and 0x2 & 0x4 is 0, so nothing runs.
        if ((dirtyFlags & 0x4L) != 0) {
            this.checkBox.setOnClickListener(mClickListener);
        }
    }
    @Override
    public final void onItemClicked(int position, android.view.View view)  {
        L011_RES_CUST_ACCT_REC account = this.account;
        boolean itemJavaLangObjectNull = false;
        AcctListAdapter item = this.item;

        // With a null item the click is ignored. A null account is still passed on to
        // toggleAccount.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.viewModel.toggleAccount(account);
        }
    }
}
