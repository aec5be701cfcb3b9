/*
 * Binds a file attachment row whose three views come from mapBindings: the root LinearLayout in
 * slot 0, and two text views found by id in slots 1 and 2. No data is pushed into the views. The
 * dirty-flag methods only track whether a rebind was requested, and executeBindings clears the
 * flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.document.FileAttachItem;

import app.document.list.BasicDocSearchViewModel;

public class FileItemBinding extends FileItemBindingBase {
  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.tv_file_nm, 1);
    viewIdMap.put(R.id.tv_status, 2);
  }

  public long mDirtyFlags = -1L;

  public FileItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
  }

  private FileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
          );
        // this.root is the LinearLayout field taken from bindings[0]; the bare root on the next
        // line is the constructor's View parameter.
        this.root.setTag(null);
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
    boolean variableSet = true;
      // Accepts ids 25 and 60, casting to BasicDocSearchViewModel and FileAttachItem respectively;
      // a wrong type raises ClassCastException, and any other id returns false.
      if (25 == variableId) {
        BasicDocSearchViewModel viewModel = (BasicDocSearchViewModel) variable;
      }
      else if (60 == variableId) {
        FileAttachItem item = (FileAttachItem) variable;
      }
      else {
        variableSet = false;
      }
    return variableSet;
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
        // Any nonzero value makes hasPendingBindings return true until executeBindings zeroes it.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
