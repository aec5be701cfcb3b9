/*
 * Binds an expense-account selection screen built around an ExpandableListView and an included
 * search tab. setViewModel and setHandler store values in inherited fields, set dirty bits 0x2 and
 * 0x4, and request a rebind. executeBindings then sets the list adapter and passes the view model
 * to the included search binding, and always runs that binding's pending work. Changes reported by
 * the included binding arrive through onFieldChange as bit 0x1, and invalidateAll and
 * hasPendingBindings cover both this binding and the included one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import com.brilalin.sws.ui.FlexibleToolBar;

import app.receipt.detail.expenseacct.ExpenseAcctListAdapter;
import app.receipt.detail.expenseacct.ExpenseAcctSelectViewModel;

public class SearchBinding extends ListScreenBinding {
  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewIdMap;

  public long mDirtyFlags = -1L;

  public final LinearLayout rootLayout;

  static {
    // Twelve slots cover the whole layout; the root (slot 0) includes tab_search_layout, whose
    // binding is placed in slot 2 and passed to the super constructor as the SearchBaseBinding.
    includes = new ViewDataBinding.IncludedLayouts(12);
    includes.setIncludes(0, new String[] {"tab_search_layout"}, new int[] {2}, new int[] {R.layout.tab_search_layout});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.toolbar, 3);
    viewIdMap.put(R.id.ll_current_cus, 4);
    viewIdMap.put(R.id.horizontal_scroll_view, 5);
    viewIdMap.put(R.id.ll_selected_cus, 6);
    viewIdMap.put(R.id.break_line, 7);
    viewIdMap.put(R.id.ll_fav, 8);
    viewIdMap.put(R.id.ll_fav_item, 9);
    viewIdMap.put(R.id.llInputDirect, 10);
    viewIdMap.put(R.id.btn_register, 11);
  }

  public final android.widget.ExpandableListView listView;
  public SearchBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIdMap));
  }

  private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves field 0 for watching the included search binding, which
    // onFieldChange handles as case 0.
    super(bindingComponent, root, 1
        , (View) bindings[7]
        , (Button) bindings[11]
        , (ExpandableListView) bindings[1]
        , (HorizontalScrollView) bindings[5]
        , (SearchBaseBinding) bindings[2]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[6]
        , (FlexibleToolBar) bindings[3]
          );
    // Slot 1 is both passed to the super constructor and kept here as listView, which
    // executeBindings gives the adapter.
    this.listView = (android.widget.ExpandableListView) bindings[1];
        this.listView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ExpenseAcctSelectViewModel viewModel = mViewModel;
    ExpenseAcctListAdapter handler = mHandler;
    // 0xc is setHandler's 0x4 plus invalidateAll's 0x8; e.g. after only setViewModel the flags are
    // 0x2, and 0x2 & 0xc = 0, so the adapter is left as is.
    if ((dirtyFlags & 0xcL) != 0) {
      this.listView.setAdapter(handler);
    }
    // 0xa is setViewModel's 0x2 plus invalidateAll's 0x8, so the view model reaches the search tab
    // after either call.
    if ((dirtyFlags & 0xaL) != 0) {
      this.mInclude.setSearch(viewModel);
    }
    // Runs whether or not any bit was set, so the included binding's own pending changes are
    // applied in the same pass.
    executeBindingsOn(this.mInclude);
  }

  @Override
  public void setViewModel(ExpenseAcctSelectViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(64);
    super.requestRebind();
  }

  @Override
  public void setHandler(ExpenseAcctListAdapter Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (64 == variableId) {
        setViewModel((ExpenseAcctSelectViewModel) variable);
      }
      else if (83 == variableId) {
        setHandler((ExpenseAcctListAdapter) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        SearchBaseBinding tabSearch = (SearchBaseBinding) object;
        // Local field 0 is the included search binding; other local field ids return false.
        return onTabSearchChanged(fieldId);
    }
    return false;
  }

  public final boolean onTabSearchChanged(int fieldId) {
    switch (fieldId) {
      // Field id 0 sets bit 0x1 and returns true. That bit is outside both the 0xc and 0xa masks,
      // so the next pass only reruns the included binding. Other field ids return false.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked after the local flags, so a change inside the search tab alone still reports pending
    // work.
    if (mInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // Forces the included binding to rebind as well, matching the executeBindingsOn call in
    // executeBindings.
    mInclude.invalidateAll();
    requestRebind();
  }
}
