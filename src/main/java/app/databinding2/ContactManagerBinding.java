/*
 * Binds the contact manager screen by mapping nine views into RecyclerFabBinding and keeping the
 * root container. No data is bound, so executeBindings only clears the flags. invalidateAll sets
 * the single bit 0x2, and hasPendingBindings reports true until the next pass clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import receipt.contact.ReceiptRegisterViewModel;
import com.telvavia.bizplay.R;
import com.brilalin.sws.ui.FlexibleToolBar;
import com.brilalin.sws.ui.FloatingButton;

public class ContactManagerBinding extends RecyclerFabBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids map to slots 1 to 8. Slot 0 is the root LinearLayout, which is why mapBindings is sized 9.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.main_contact, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.no_receipt_add_contact, 3);
    sViewsWithIds.put(R.id.add_contact_manager, 4);
    sViewsWithIds.put(R.id.ly_recycler, 5);
    sViewsWithIds.put(R.id.receipt_delete_recyclerview, 6);
    sViewsWithIds.put(R.id.btn_add_contact_manager, 7);
    sViewsWithIds.put(R.id.btn_setup, 8);
  }
  
  public final LinearLayout container;
  public long mDirtyFlags = -1L;
  public ContactManagerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  // Takes the views that mapBindings found in a single pass
  private ContactManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange returns false
    // for any input.
    super(bindingComponent, root, 0, (TextView) bindings[4], (FloatingButton) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[5], (RelativeLayout) bindings[1], (LinearLayout) bindings[3], (RecyclerView) bindings[6], (FlexibleToolBar) bindings[2]);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 23 is accepted and cast to ReceiptRegisterViewModel, so a value of another type throws
    // ClassCastException. The value is not kept, and any other id returns false.
    if (23 == variableId) {
      ReceiptRegisterViewModel viewModel = (ReceiptRegisterViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags under the lock is the whole pass and ends the pending state.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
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
}
