/*
 * Binds the document send screen by mapping ten views into ToolbarListBinding3. Nothing is bound
 * from a model: variable id 25 is accepted but only cast, and executeBindings just clears the
 * flags. invalidateAll sets 0x2, so hasPendingBindings stays true until the next pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.document.list.BasicDocSearchViewModel;
import com.telvavia.bizplay.R;
import com.brilalin.sws.ui.FlexibleToolBar;

public class DocumentSendBinding extends ToolbarListBinding3 {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids map to slots 1 to 9. Slot 0 has no id entry and is found by its binding tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.ll_wrap, 2);
    sViewsWithIds.put(R.id.rl_search, 3);
    sViewsWithIds.put(R.id.et_search, 4);
    sViewsWithIds.put(R.id.view1, 5);
    sViewsWithIds.put(R.id.ll_list_doc, 6);
    sViewsWithIds.put(R.id.rv_list_file, 7);
    sViewsWithIds.put(R.id.btn_send, 8);
    sViewsWithIds.put(R.id.tv_no_document, 9);
  }
  public long mDirtyFlags = -1L;
  public DocumentSendBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  // Takes the views that mapBindings found in a single pass
  private DocumentSendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means there are no observed fields, so onFieldChange returns false
    // for any input.
    super(bindingComponent, root, 0, (Button) bindings[8], (EditText) bindings[4], (RelativeLayout) bindings[6], (LinearLayout) bindings[0], (LinearLayout) bindings[2], (RelativeLayout) bindings[3], (ListView) bindings[7], (FlexibleToolBar) bindings[1], (TextView) bindings[9]
        , (View) bindings[5]);
    // Clears the binding tag left on this view after mapping.
    this.layoutFirst.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setModel(BasicDocSearchViewModel Model) {
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // A non-null value of another type fails the cast with ClassCastException; any id other than
    // 25 returns false.
    if (25 == variableId) {
      BasicDocSearchViewModel model = (BasicDocSearchViewModel) variable;
    }
    else {
      variableSet = false;
    }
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
