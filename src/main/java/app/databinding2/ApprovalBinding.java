/*
 * Binds an approval screen layout to view fields without pushing any data into its views. The
 * public constructor finds twelve views through mapBindings: viewIdMap assigns slots 1 to 11 by
 * view id, and slot 0 holds the root frame. Eleven of these go to ApprovalBindingBase. Rebinding
 * is driven by mDirtyFlags under this object's lock: invalidateAll sets a bit and requests a
 * rebind, hasPendingBindings reports any set bit, and executeBindings just clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.bizplay.R;

import app.approval.request.ApprovalRequestViewModel;

public class ApprovalBinding extends ApprovalBindingBase {
  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slot numbers here must match the bindings[] indices cast in the private constructor; e.g.
    // R.id.btn_confirm_create goes to slot 5, which is passed as the createButton argument.
    viewIdMap.put(R.id.ln_toolbar, 1);
    viewIdMap.put(R.id.iv_back, 2);
    viewIdMap.put(R.id.tv_delete_approval, 3);
    viewIdMap.put(R.id.rcv_approval, 4);
    viewIdMap.put(R.id.btn_confirm_create, 5);
    viewIdMap.put(R.id.fr_snackbar_delete, 6);
    viewIdMap.put(R.id.view_temp_delete, 7);
    viewIdMap.put(R.id.ln_delete_snackbar, 8);
    viewIdMap.put(R.id.tv_confirm_delete, 9);
    viewIdMap.put(R.id.btn_cancel_delete, 10);
    viewIdMap.put(R.id.btn_confirm_delete, 11);
  }

  /**
   * Starts as -1 (all bits set) until the constructor's invalidateAll replaces it with 0x2; every
   * method here reads and writes it under this object's lock.
   */
  public long mDirtyFlags = -1L;

  public final FrameLayout rootFrame;

  public ApprovalBinding(DataBindingComponent bindingComponent, View root) {
    // The 12 is the size of the bindings array, covering slot 0 plus the eleven ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIdMap));
  }

  private ApprovalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[10]
        , (Button) bindings[5]
        , (Button) bindings[11]
        , (FrameLayout) bindings[6]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[1]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[9]
        , (TextView) bindings[3]
        , (View) bindings[7]
          );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
    setRootTag(root);
    // Sets mDirtyFlags to 0x2 and requests a rebind, so hasPendingBindings is true until the first
    // executeBindings clears it.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Returns true only for variable id 24; the value is cast to ApprovalRequestViewModel, so
      // another type raises ClassCastException while null passes.
      if (24 == variableId) {
        ApprovalRequestViewModel viewModel = (ApprovalRequestViewModel) variable;
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super constructor got a local field count of 0, so no observed field can report a change
    // and the answer is false.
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
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
