/*
 * Binds the receipt list screen by mapping 24 views into ReceiptListBinding7, including an
 * included search bar at slot 4, and routes the cancel, confirm and close buttons to a
 * ReceiptListViewModel. Flags mark 0x1 a change in the search bar, 0x2 a new view model and 0x4 a
 * full pass; only 0x4 attaches the listeners. Each listener carries a position, and onItemClicked
 * reads the current view model at tap time, so the model can be set before or after binding.
 * Invalidation, pending checks and every pass also reach the included search bar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.listener.PositionClickListener;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.list.FloatingGroupExpandableListView;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brilalin.sws.ui.FlexibleToolBar;
import com.brilalin.sws.ui.FloatingButton;

public class ReceiptListBinding extends ReceiptListBinding7 implements PositionClickListener.ClickCallback  {

  /**
   * The root, at index 0, includes comm_receipt_search_bar at slot 4; the 24 slots cover indices 0
   * to 23.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(0, 
      new String[] {"comm_receipt_search_bar"},
      new int[] {4},
      new int[] {R.layout.comm_receipt_search_bar});
    // Slots 5 to 23 are found by id. Slots 1 to 3 have no entry here, so those three buttons are
    // found by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.receipt_no_item, 5);
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.coordinator_search_bar, 7);
    sViewsWithIds.put(R.id.app_bar_layout, 8);
    sViewsWithIds.put(R.id.collapsing_toolbar_layout, 9);
    sViewsWithIds.put(R.id.tv_search, 10);
    sViewsWithIds.put(R.id.container_list, 11);
    sViewsWithIds.put(R.id.pull_refresh, 12);
    sViewsWithIds.put(R.id.scroll_view, 13);
    sViewsWithIds.put(R.id.radio_receipt_group, 14);
    sViewsWithIds.put(R.id.radio_document, 15);
    sViewsWithIds.put(R.id.radio_document1, 16);
    sViewsWithIds.put(R.id.receipts_list, 17);
    sViewsWithIds.put(R.id.view_temp, 18);
    sViewsWithIds.put(R.id.btn_add_more, 19);
    sViewsWithIds.put(R.id.fade_view, 20);
    sViewsWithIds.put(R.id.target_view, 21);
    sViewsWithIds.put(R.id.ll_confirm_create_document, 22);
    sViewsWithIds.put(R.id.tv_confirm, 23);
  }
  
  public final RelativeLayout root;
    public final View.OnClickListener clickListenerSearch;
    public final View.OnClickListener clickListenerList;
    public final View.OnClickListener clickListenerAdd;
  /**
   * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
   */
  public long mDirtyFlags = -1L;
  public ReceiptListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  // Takes the views that mapBindings found in a single pass
  private ReceiptListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field 0 for the search bar, which is passed as an
    // OptionsBindingBase from slot 4.
    super(bindingComponent, root, 1, (AppBarLayout) bindings[8], (FloatingButton) bindings[19], (Button) bindings[2], (Button) bindings[3], (ImageButton) bindings[1], (CollapsingToolbarLayout) bindings[9], (LinearLayout) bindings[11], (CoordinatorLayout) bindings[7], (View) bindings[20], (LinearLayout) bindings[22], (SwipeRefreshLayout) bindings[12], (RadioButton) bindings[15], (RadioButton) bindings[16], (RadioGroup) bindings[14], (LinearLayout) bindings[5], (OptionsBindingBase) bindings[4] , (FloatingGroupExpandableListView) bindings[17], (NestedScrollView) bindings[13], (View) bindings[21], (FlexibleToolBar) bindings[6], (TextView) bindings[23], (TextView) bindings[10], (View) bindings[18]);
    // Clears the binding tags on the three tagged buttons once mapping is done.
    this.cancelButton.setTag(null);
    this.confirmButton.setTag(null);
    this.closeButton.setTag(null);
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
        // The position decides the action, whatever the field name: 1 close, 2 cancel, 3 confirm.
        this.clickListenerSearch = new PositionClickListener(this, 3);
        this.clickListenerList = new PositionClickListener(this, 1);
        this.clickListenerAdd = new PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so bits set while the pass runs wait for
    // the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: cancelButton gets clickListenerAdd (position 2), so a tap calls onCancelClicked.
    // confirmButton gets position 3 and closeButton gets position 1. A new view model (0x2) does
    // not rerun this block.
    if ((dirtyFlags & 0x4L) != 0) {
      this.cancelButton.setOnClickListener(clickListenerAdd);
      this.confirmButton.setOnClickListener(clickListenerSearch);
      this.closeButton.setOnClickListener(clickListenerList);
    }
    // The included search bar runs its pending bindings on every pass, regardless of flags.
    this.includedToolbar.executePendingBindings();
  }
  @Override
  public final void onItemClicked(int position, View view) {
    // A tap does nothing while the view model is null; positions other than 1 to 3 are ignored.
    switch(position) {
      case 1: {
        ReceiptListViewModel receiptViewModel = this.mReceiptViewModel;



        boolean receiptViewModelJavaLangObjectNull = false;
        receiptViewModelJavaLangObjectNull = (receiptViewModel) != (null);
        if (receiptViewModelJavaLangObjectNull) {




          receiptViewModel.onCloseClicked();
        }
        break;
      }
      case 2: {
        ReceiptListViewModel receiptViewModel = this.mReceiptViewModel;



        boolean receiptViewModelJavaLangObjectNull = false;
        receiptViewModelJavaLangObjectNull = (receiptViewModel) != (null);
        if (receiptViewModelJavaLangObjectNull) {




          receiptViewModel.onCancelClicked();
        }
        break;
      }
      case 3: {
        ReceiptListViewModel receiptViewModel = this.mReceiptViewModel;



        boolean receiptViewModelJavaLangObjectNull = false;
        receiptViewModelJavaLangObjectNull = (receiptViewModel) != (null);
        if (receiptViewModelJavaLangObjectNull) {




          receiptViewModel.onConfirmClicked();
        }
        break;
      }
    }
  }
  /**
   * Sets 0x2 and notifies id 75, the id that setVariable routes here.
   */
  public void setViewModel(ReceiptListViewModel ViewModel) {
    this.mReceiptViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(75);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false, and a value of another type fails the cast.
    if (75 == variableId) {
      setViewModel((ReceiptListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field 0, the search bar, is observed. Its field id 0 sets 0x1 and returns true.
    switch (localFieldId) {
      case 0 :
        OptionsBindingBase searchBar = (OptionsBindingBase) object;
        return onChangeViewModel(fieldId);
    }
    return false;
  }
  public final boolean onChangeViewModel(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    // Any other field id leaves the flags unchanged and reports no change.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with 0x4, which drops 0x1 and 0x2; no pass reads those bits.
        mDirtyFlags = 0x4L;
    }
    // The search bar is invalidated as well, so the full pass rebinds both bindings.
    includedToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
          return true;
      }
    }
    // Also reports pending work while the search bar has bindings it has not yet applied.
    if (includedToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }
}
