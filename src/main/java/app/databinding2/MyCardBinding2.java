/*
 * Concrete binding for the my-card screen: it maps 30 view slots, including one nested settings
 * layout, passes them to MainPagerBinding and keeps the root frame. Changes in the nested binding
 * arrive through onFieldChange and mark a dirty bit here, and setLifecycleOwner, executeBindings,
 * invalidateAll and hasPendingBindings each forward to the nested binding so both trees refresh
 * together. None of the three accepted variables is stored.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.card.mycard.ui.CardListAdapter;
import app.card.mycard.ui.MyCardViewModel;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.card.myCard.MyCardActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

import androidx.lifecycle.LifecycleOwner;

public class MyCardBinding2 extends MainPagerBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // The nested layout's binding is placed in slot 2, under the container view in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(30);
    sIncludes.setIncludes(1, new String[] {"activity_choose_card_setting"}, new int[] {2}, new int[] {R.layout.activity_choose_card_setting});
    // Ids fill slots 3 to 29; slot 0 is the root and slots 1 and 2 come from the include entry
    // above.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.target_view, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.my_card_wrapper, 5);
    sViewsWithIds.put(R.id.my_card_container, 6);
    sViewsWithIds.put(R.id.my_card_amount_root, 7);
    sViewsWithIds.put(R.id.my_card_used_amount, 8);
    sViewsWithIds.put(R.id.won1, 9);
    sViewsWithIds.put(R.id.my_card_view1, 10);
    sViewsWithIds.put(R.id.my_card_limit_root, 11);
    sViewsWithIds.put(R.id.iv_card_limit_tooltip, 12);
    sViewsWithIds.put(R.id.my_card_residual_limit, 13);
    sViewsWithIds.put(R.id.won2, 14);
    sViewsWithIds.put(R.id.my_card_view2, 15);
    sViewsWithIds.put(R.id.my_card_go_to_card_detail, 16);
    sViewsWithIds.put(R.id.my_card_delete_card, 17);
    sViewsWithIds.put(R.id.ln_card_type_root, 18);
    sViewsWithIds.put(R.id.card_type, 19);
    sViewsWithIds.put(R.id.iv_kakao_pay, 20);
    sViewsWithIds.put(R.id.ln_card_setting, 21);
    sViewsWithIds.put(R.id.iv_card_setting, 22);
    sViewsWithIds.put(R.id.view_pager_2, 23);
    sViewsWithIds.put(R.id.my_card_view_pager2, 24);
    sViewsWithIds.put(R.id.total_card, 25);
    sViewsWithIds.put(R.id.ll_no_card_stack, 26);
    sViewsWithIds.put(R.id.btn_add_new_card, 27);
    sViewsWithIds.put(R.id.rl_bg, 28);
    sViewsWithIds.put(R.id.rl_card_setting, 29);
  }

  public final FrameLayout rootFrame;

  public long mDirtyFlags = -1L;

  public MyCardBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }

  private MyCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 matches the single local field id 0 that onFieldChange handles.
    super(bindingComponent, root, 1, (TextView) bindings[27], (TextView) bindings[19],
        (ImageTextBaseBinding) bindings[2], (ImageView) bindings[12], (ImageView) bindings[22],
        (ImageView) bindings[20], (LinearLayout) bindings[26], (LinearLayout) bindings[21],
        (LinearLayout) bindings[1], (RelativeLayout) bindings[18], (LinearLayout) bindings[7],
        (LinearLayout) bindings[6], (LinearLayout) bindings[17], (LinearLayout) bindings[16],
        (LinearLayout) bindings[11], (TextView) bindings[13], (TextView) bindings[8],
        (View) bindings[10], (View) bindings[15], (ViewPager2) bindings[24],
        (RelativeLayout) bindings[5], (RelativeLayout) bindings[28], (RelativeLayout) bindings[29],
        (View) bindings[3], (FlexibleToolBar) bindings[4], (TextView) bindings[25],
        (LinearLayout) bindings[23], (TextView) bindings[9], (TextView) bindings[14]);
    // cardSettingWrapper is set by the base constructor, so its tag can only be cleared after
    // super returns.
    this.cardSettingWrapper.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 : {
        // The cast only checks the type; the handler acts on fieldId alone.
        ImageTextBaseBinding setting = (ImageTextBaseBinding) object;
        return onSettingChanged(fieldId);
      }
    }
    return false;
  }
  /**
   * Returns true only for field id 0, after setting bit 0x1; any other id leaves the flags alone
   * and returns false.
   */
  public final boolean onSettingChanged(int fieldId) {
    switch (fieldId) {
      // field id 0 stands for any change of the included binding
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // the layout does not use these variables; only their types are checked
    if (28 == variableId) {
      // Ids 28, 92 and 11 return true and any other returns false, while a value of the wrong type
      // throws ClassCastException.
      CardListAdapter adapter = (CardListAdapter) variable;
    } else if (92 == variableId) {
      MyCardActivity parent = (MyCardActivity) variable;
    } else if (11 == variableId) {
      MyCardViewModel vm = (MyCardViewModel) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The nested binding gets the same owner, so both trees follow one lifecycle.
    chooseCardSetting.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Flags are cleared first, then the nested binding runs its own pending pass in the same call.
    chooseCardSetting.executeBindingsInternal();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value is enough for hasPendingBindings; the nested binding is invalidated
        // too before the rebind is requested.
        mDirtyFlags = 0x10L;
    }
    chooseCardSetting.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending nested binding counts as pending here, even when this binding's own flags are
    // zero.
    if (chooseCardSetting.hasPendingBindings()) {
        return true;
    }
    return false;
  }
}
