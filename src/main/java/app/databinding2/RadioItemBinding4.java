/*
 * Holds a radio-choice row's views without binding data to them. mapBindings fills five slots:
 * slot 0 is the root itemLayout kept here, and slots 1 to 4 come from the ids below and go to
 * RadioItemBindingBase. invalidateAll sets the dirty flag, and executeBindings clears it without
 * writing any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

public class RadioItemBinding4 extends RadioItemBindingBase {
  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.ll_item, 1);
    viewIdMap.put(R.id.radio_button, 2);
    viewIdMap.put(R.id.tv_name, 3);
    viewIdMap.put(R.id.tv_memo, 4);
  }

  public long mDirtyFlags = -1L;

  public final LinearLayout itemLayout;

  public RadioItemBinding4(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
  }

  private RadioItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the base constructor: the memo text (slot 4) comes before the
    // name text (slot 3).
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (RadioButton) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
          );
        // This itemLayout is the root in slot 0, separate from the ll_item layout in slot 1 that
        // was passed to the base.
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
    setRootTag(root);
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
    // Reports every variable id as set and stores nothing, so no flag changes and no rebind
    // follows.
    return true;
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
