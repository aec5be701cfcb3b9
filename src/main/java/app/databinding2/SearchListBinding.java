/*
 * Binds a contact selection screen with an included search tab. setViewModel stores a
 * ReceiptContactViewModel in the base field, sets bit 0x2 and requests a rebind. executeBindings
 * passes the view model to the included search binding when 0x2 or invalidateAll's 0x4 is set, and
 * runs that binding's pending work on every pass. mapBindings fills nine slots, with the root
 * layout in slot 0 and the search tab in slot 1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.bizplay.R;
import com.brilalin.sws.ui.FlexibleToolBar;

import app.receipt.contact.ui.ReceiptContactViewModel;

public class SearchListBinding extends SearchListBindingBase {
  public static final ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewIdMap;

  public long mDirtyFlags = -1L;

  static {
    includes = new ViewDataBinding.IncludedLayouts(9);
    // The root (slot 0) includes tab_search_layout, and its binding goes in slot 1, which is
    // passed to the base as tabSearch.
    includes.setIncludes(0, new String[] {"tab_search_layout"}, new int[] {1}, new int[] {R.layout.tab_search_layout});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.toolbar, 2);
    viewIdMap.put(R.id.ll_current_item, 3);
    viewIdMap.put(R.id.horizontal_scrollview, 4);
    viewIdMap.put(R.id.ll_selected_list, 5);
    viewIdMap.put(R.id.mLlSelectedList, 6);
    viewIdMap.put(R.id.receipt_add_contact_recyclerview, 7);
    viewIdMap.put(R.id.btn_setup, 8);
  }

  public SearchListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
  }

  private SearchListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 is the included tab binding, whose changes come back through
    // onFieldChange case 0.
    super(bindingComponent, root, 1
        , (Button) bindings[8]
        , (HorizontalScrollView) bindings[4]
        , (SearchBaseBinding) bindings[1]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[6]
        , (RecyclerView) bindings[7]
        , (FlexibleToolBar) bindings[2]
    );
    // selectedLayout is bindings[0], the root layout, given as the fifth base argument.
    this.selectedLayout.setTag(null);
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
    ReceiptContactViewModel viewModel = this.viewModel;
    // E.g. after only setViewModel, 0x2 & 0x6 = 0x2, so the view model is passed on; after only a
    // tab change, 0x1 & 0x6 = 0, so only executeBindingsOn runs.
    if ((dirtyFlags & 0x6L) != 0) {
      this.tabSearch.setSearch(viewModel);
    }
    executeBindingsOn(tabSearch);
  }

  public void setViewModel(ReceiptContactViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Property id 107 equals the id that setVariable routes to this setter.
    notifyPropertyChanged(107);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (107 == variableId) {
        setViewModel((ReceiptContactViewModel) variable);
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
        return onTabSearchChanged(fieldId);
    }
    return false;
  }

  public final boolean onTabSearchChanged(int fieldId) {
    switch (fieldId) {
      // Field id 0 from the tab binding sets bit 0x1, which makes hasPendingBindings true; other
      // field ids return false.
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
    if (tabSearch.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags; 0x4 alone passes the 0x6 test, so a dropped 0x2 is
        // still covered.
        mDirtyFlags = 0x4L;
    }
    tabSearch.invalidateAll();
    requestRebind();
  }
}
