/*
 * Concrete binding for a card-registration layout: it maps the inflated view tree into slots by
 * resource id, hands six of them to ToolbarBaseBinding and keeps the root itself. It binds no
 * values, so its dirty-flag cycle only records that a rebind is pending and then clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.card.editcard.EditCardViewModel;

import com.telvavia.bizplay.R;
import com.brilalin.sws.ui.FlexibleToolBar;

public class CardRegisterBinding3 extends ToolbarBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers must stay in step with the casts in the private constructor; slot 0 is the
    // root, which needs no entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.ln_main, 2);
    sViewsWithIds.put(R.id.tv_card_title, 3);
    sViewsWithIds.put(R.id.tv_card_number, 4);
    sViewsWithIds.put(R.id.et_card_name, 5);
    sViewsWithIds.put(R.id.btn_register, 6);
  }

  public final RelativeLayout root;

  public long mDirtyFlags = -1L;

  public CardRegisterBinding3(DataBindingComponent bindingComponent, View root) {
    // Seven slots cover the root plus the six ids above; mapBindings returns them as an Object
    // array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CardRegisterBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[6], (EditText) bindings[5],
        (LinearLayout) bindings[2], (FlexibleToolBar) bindings[1], (TextView) bindings[4],
        (TextView) bindings[3]);
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    // Runs last so the first rebind is requested only after every view field is assigned.
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 87 is accepted; a value of another type fails the cast with ClassCastException
    // instead of returning false.
    if (87 == variableId) {
      // the layout does not use this variable; only its type is checked
      EditCardViewModel vm = (EditCardViewModel) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial -1 with a single bit, which keeps hasPendingBindings true until
        // executeBindings clears it.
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
