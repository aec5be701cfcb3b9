/*
 * Concrete binding for the expense report dialog layout: a FrameLayout root holding a grid
 * container, a GridView and cancel and agree buttons. The public constructor has mapBindings
 * collect five views, the root at index 0 and the four id'd views at the slots set in
 * sViewsWithIds. The private constructor casts them and hands them to GridBindingBase.
 * invalidateAll sets the dirty flags and requestRebind schedules executeBindings, which only
 * clears them because no expression updates a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

import app.receipt.expensereport.ExpenseReportDialog;

public class ExpenseReportBinding extends GridBindingBase {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array; for example expense_grid lands at index
    // 2 and is cast to GridView in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_grid_root, 1);
    sViewsWithIds.put(R.id.expense_grid, 2);
    sViewsWithIds.put(R.id.btn_exps_report_cancel, 3);
    sViewsWithIds.put(R.id.btn_exps_report_agree, 4);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final FrameLayout mRoot;

  public ExpenseReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 5 covers the root at index 0 plus the four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  // bindings holds the views found in the layout, indexed by their binding tag
  private ExpenseReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[4], (Button) bindings[3], (GridView) bindings[2], (LinearLayout) bindings[1]
        );
    this.mRoot = (FrameLayout) bindings[0];
    // The root's binding tag is needed only while mapping, so it is cleared once the views are
    // collected.
    this.mRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings resets the
        // flags to 0.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 80 is accepted; any other id returns false, telling the caller that this
    // layout has no such variable.
    if (80 == variableId) {
      setSelection((ExpenseReportDialog) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setSelection(@Nullable ExpenseReportDialog Selection) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
