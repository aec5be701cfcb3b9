/*
 * Binds the card selection screen by mapping the inflated view tree into ImageToolbarBinding's
 * fields, attaching four click listeners that send taps to a CardNoCheckViewModel, and passing
 * lifecycle, invalidation and pending checks on to the included card info layout. Bits in
 * mDirtyFlags record what changed: 0x1 the included header, 0x2 the view model, 0x4 a full
 * invalidation. Listeners are attached only on a full pass. Each listener looks up the current
 * view model when tapped, so setViewModel can run before or after binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.card.select.CardNoCheckViewModel;
import com.telvavia.bizplay.R;
import com.brilalin.sws.ui.FlexibleToolBar;
import app.ui.listener.PositionClickListener;

public class CardSelectBinding extends ImageToolbarBinding implements PositionClickListener.ClickCallback  {

  /**
   * The root, at index 0, includes layout_card_info and stores it at binding slot 5; the 19 slots
   * cover indices 0 to 18.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(0, 
      new String[] {"layout_card_info"},
      new int[] {5},
      new int[] {R.layout.layout_card_info});
    // Maps view ids to slots 6 to 18. Slots 1 to 4 have no entry here, so mapBindings finds those
    // views by their binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.ln_main, 7);
    sViewsWithIds.put(R.id.tv_title, 8);
    sViewsWithIds.put(R.id.ln_select_card, 9);
    sViewsWithIds.put(R.id.iv_corporation, 10);
    sViewsWithIds.put(R.id.tv_corporation, 11);
    sViewsWithIds.put(R.id.iv_personal, 12);
    sViewsWithIds.put(R.id.tv_personal, 13);
    sViewsWithIds.put(R.id.ln_select_corp_card, 14);
    sViewsWithIds.put(R.id.iv_known_card, 15);
    sViewsWithIds.put(R.id.tv_known_card, 16);
    sViewsWithIds.put(R.id.iv_unknown_card, 17);
    sViewsWithIds.put(R.id.tv_unknown_card, 18);
  }
  
  public final RelativeLayout root;
    public final View.OnClickListener mClickListenerUnknownCard;
    public final View.OnClickListener mClickListenerPersonal;
    public final View.OnClickListener mClickListenerKnown;
    public final View.OnClickListener mClickListenerUnknown;
  /**
   * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
   */
  public long mDirtyFlags = -1L;
  public CardSelectBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  // Takes the views that mapBindings found in a single pass
  private CardSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field 0 for the included header at slot 5, and
    // onFieldChange handles that field.
    super(bindingComponent, root, 1, (CompanyCardRegistrationBinding) bindings[5], (ImageView) bindings[10], (ImageView) bindings[15], (ImageView) bindings[12], (ImageView) bindings[17], (LinearLayout) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[7], (LinearLayout) bindings[2], (LinearLayout) bindings[9], (LinearLayout) bindings[14], (LinearLayout) bindings[4], (FlexibleToolBar) bindings[6], (TextView) bindings[11], (TextView) bindings[16], (TextView) bindings[13], (TextView) bindings[8], (TextView) bindings[18]);
    // Clears the binding tags that mapBindings used to find these views, so the tags do not stay
    // on the live views.
    this.layoutFirst.setTag(null);
    this.layoutSecond.setTag(null);
    this.layoutThird.setTag(null);
    this.layoutSixth.setTag(null);
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
        // Each listener carries the position that onItemClicked switches on: 1 corporation card, 2
        // personal card, 3 known number, 4 unknown number.
        this.mClickListenerUnknownCard = new PositionClickListener(this, 4);
        this.mClickListenerPersonal = new PositionClickListener(this, 2);
        this.mClickListenerKnown = new PositionClickListener(this, 3);
        this.mClickListenerUnknown = new PositionClickListener(this, 1);
    // Sets the full-pass bit and requests a rebind, so the first executeBindings attaches the
    // listeners.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so bits set while the pass runs wait for
    // the next pass and are not lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full invalidation (0x4) attaches listeners. A new view model (0x2) needs no work here
    // because the listeners read mCardPresenter at click time. Example: layoutFirst gets position
    // 1, so a tap on it calls selectCorporationCard.
    if ((dirtyFlags & 0x4L) != 0) {
      this.layoutFirst.setOnClickListener(mClickListenerUnknown);
      this.layoutSecond.setOnClickListener(mClickListenerKnown);
      this.layoutThird.setOnClickListener(mClickListenerPersonal);
      this.layoutSixth.setOnClickListener(mClickListenerUnknownCard);
    }
    // The included header runs its own pending bindings on every pass, whatever flags were set.
    this.headerBinding.executePendingBindings();
  }
  @Override
  public final void onItemClicked(int position, View view) {
    // Each case reads the view model at tap time and does nothing while it is null; any position
    // other than 1 to 4 is ignored.
    switch(position) {
      case 1: {
        CardNoCheckViewModel cardPresenter = this.mCardPresenter;



        boolean cardPresenterJavaLangObjectNull = false;
        cardPresenterJavaLangObjectNull = (cardPresenter) != (null);
        if (cardPresenterJavaLangObjectNull) {




          cardPresenter.selectCorporationCard();
        }
        break;
      }
      case 2: {
        CardNoCheckViewModel cardPresenter = this.mCardPresenter;



        boolean cardPresenterJavaLangObjectNull = false;
        cardPresenterJavaLangObjectNull = (cardPresenter) != (null);
        if (cardPresenterJavaLangObjectNull) {




          cardPresenter.selectPersonalCard();
        }
        break;
      }
      case 3: {
        CardNoCheckViewModel cardPresenter = this.mCardPresenter;



        boolean cardPresenterJavaLangObjectNull = false;
        cardPresenterJavaLangObjectNull = (cardPresenter) != (null);
        if (cardPresenterJavaLangObjectNull) {




          cardPresenter.selectKnownCardNumber();
        }
        break;
      }
      case 4: {
        CardNoCheckViewModel cardPresenter = this.mCardPresenter;



        boolean cardPresenterJavaLangObjectNull = false;
        cardPresenterJavaLangObjectNull = (cardPresenter) != (null);
        if (cardPresenterJavaLangObjectNull) {




          cardPresenter.selectUnknownCardNumber();
        }
        break;
      }
    }
  }
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the owner to the included header as well, so its observations follow the same
    // lifecycle.
    this.headerBinding.setLifecycleOwner(lifecycleOwner);
  }
  /**
   * Stores the model, sets 0x2 and notifies id 16, the id that setVariable routes here. A null
   * model turns every tap into a no-op.
   */
  public void setViewModel(CardNoCheckViewModel ViewModel) {
    this.mCardPresenter = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 16 is accepted; any other id returns false.
    if (16 == variableId) {
      setViewModel((CardNoCheckViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is the included header. Field id 0 from it sets 0x1 through onChangeViewModel; every
    // other field is ignored.
    switch (localFieldId) {
      case 0 :
        CompanyCardRegistrationBinding header = (CompanyCardRegistrationBinding) object;
        return onChangeViewModel(fieldId);
    }
    return false;
  }
  /**
   * Sets the header bit only for field id 0 and returns whether it did.
   */
  public final boolean onChangeViewModel(int fieldId) {
    switch (fieldId) {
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
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags instead of ORing into them, which drops 0x1 and 0x2;
        // executeBindings never reads those bits.
        mDirtyFlags = 0x4L;
    }
    // Invalidates the included header too, so the full rebind covers both bindings.
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
          return true;
      }
    }
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }
}
