/*
 * Binds one receipt row by mapping 21 views into InfoGridBinding: the root LinearLayout at slot 0
 * and the rest by id at slots 1 to 20. No data or listeners are bound here. setVariable reports
 * every variable as set, executeBindings only clears the flags, and invalidateAll sets 0x1, which
 * hasPendingBindings reports until the next pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

public class ReceiptItemBinding extends InfoGridBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.bg_receipt, 1);
    sViewsWithIds.put(R.id.ll_body, 2);
    sViewsWithIds.put(R.id.tv_receipt_name, 3);
    sViewsWithIds.put(R.id.tv_receipt_amount, 4);
    sViewsWithIds.put(R.id.tv_receipt_content, 5);
    sViewsWithIds.put(R.id.iv_receipt_status, 6);
    sViewsWithIds.put(R.id.tv_receipt_date, 7);
    sViewsWithIds.put(R.id.tv_receipt_nick_name, 8);
    sViewsWithIds.put(R.id.tran_kind_container, 9);
    sViewsWithIds.put(R.id.tv_receipt_tran_kind_nm, 10);
    sViewsWithIds.put(R.id.tv_receipt_status, 11);
    sViewsWithIds.put(R.id.ll_receipt_select_type, 12);
    sViewsWithIds.put(R.id.tv_select_type, 13);
    sViewsWithIds.put(R.id.ll_receipt_arrow, 14);
    sViewsWithIds.put(R.id.iv_attach_arrow, 15);
    sViewsWithIds.put(R.id.iv_receipt_arrow, 16);
    sViewsWithIds.put(R.id.ln_show_detail, 17);
    sViewsWithIds.put(R.id.ln_show_select_type, 18);
    sViewsWithIds.put(R.id.ln_receipt_delete, 19);
    sViewsWithIds.put(R.id.v_attach_dot, 20);
  }
  
  public final LinearLayout root;
  public long mDirtyFlags = -1L;
  public ReceiptItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  // Takes the views that mapBindings found in a single pass
  private ReceiptItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base receives the views in its own parameter order, not in slot order. For example, slot
    // 1 (bg_receipt) comes first as a RelativeLayout, and slot 20 (v_attach_dot) comes last as a
    // plain View.
    super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (ImageView) bindings[15], (ImageView) bindings[16], (ImageView) bindings[6], (LinearLayout) bindings[2], (LinearLayout) bindings[14], (LinearLayout) bindings[12], (LinearLayout) bindings[19], (LinearLayout) bindings[17], (LinearLayout) bindings[18] , (LinearLayout) bindings[9], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[13], (View) bindings[20]
    );
    // Only the root has a binding tag to clear, because every other view was found by id.
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    // A pass has nothing to apply, so it only clears the flags under the lock.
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
        // Overwrites the flags instead of ORing into them; during construction this replaces the
        // starting value of -1.
        mDirtyFlags = 0x1L;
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
