/*
 * Binds a notice detail layout: setItem stores a Notice, marks a dirty bit and requests a rebind,
 * and executeBindings later copies the notice's title, detail and message into three text views.
 * mapBindings fills five slots: slot 4 is the toolbar found by id, and slots 0 to 3 are the layout
 * and three text views. Flags are snapshotted and cleared under this object's lock, so a setter
 * called after the snapshot is picked up on the next pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import com.brilalin.sws.ui.FlexibleToolBar;

import notice.list.Notice;
import app.notice.detail.ItemListener;
import app.notice.list.NoticeDateUtil;

public class DetailBinding extends ToolbarBindingBase {
  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Only the toolbar is mapped by id; it lands in bindings[4], which the constructor passes to
    // ToolbarBindingBase.
    viewIdMap.put(R.id.toolbar, 4);
  }

  public long mDirtyFlags = -1L;

  public final LinearLayout detailLayout;

  public final TextView nameText;

  public final TextView phoneText;

  public final TextView emailText;

  public DetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
  }

  private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FlexibleToolBar) bindings[4]
          );
        this.detailLayout = (LinearLayout) bindings[0];
        this.detailLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.phoneText = (TextView) bindings[2];
        this.phoneText.setTag(null);
        this.emailText = (TextView) bindings[3];
        this.emailText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step, so a bit set by a concurrent setItem is kept
    // for the next pass rather than lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String notePhone = null;
    String noteTitle = null;
    String noteDetail = null;
    Notice item = this.item;

    // 0x6 covers 0x2 from setItem and 0x4 from invalidateAll, so either one refreshes all three
    // views; with item null the three strings stay null and are passed on as null.
    if ((dirtyFlags & 0x6L) != 0) {
      if (item != null) {
        noteTitle = item.title;
        notePhone = item.detail;
        noteDetail = item.message;
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, (CharSequence) noteTitle);
      // The detail string goes through NoticeDateUtil.setRelativeDate rather than a plain setText.
      NoticeDateUtil.setRelativeDate(this.phoneText, notePhone);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, (CharSequence) noteDetail);
    }
  }

  @Override
  public void setItem(Notice Item) {
    this.item = Item;
    synchronized(this) {
      // Bit 0x2 is one of the two bits executeBindings tests, the other being invalidateAll's 0x4.
      mDirtyFlags |= 0x2L;
    }
    // Property id 96 matches the variable id that setVariable routes to setItem.
    notifyPropertyChanged(96);
    super.requestRebind();
  }

  /**
   * The body is empty, so variable id 22 changes no state even though setVariable reports it as
   * set.
   */
  @Override
  public void setHandler(ItemListener Handler) {
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (96 == variableId) {
        setItem((Notice) variable);
      }
      else if (22 == variableId) {
        setHandler((ItemListener) variable);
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
        // Replaces all flags with 0x4 rather than OR-ing, dropping any pending 0x2; 0x4 alone
        // still passes the 0x6 test, so the views are refreshed anyway.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
