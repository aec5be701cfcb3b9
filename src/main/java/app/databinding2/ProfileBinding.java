/*
 * Concrete binding for the profile header: it maps 15 slots, keeps the root, a subtitle text and a
 * profile row, and binds a ProfileViewModel to them. setProfile sets dirty bit 0x2, invalidateAll
 * sets bit 0x4, and executeBindings reads and clears both to decide what to redo. Two
 * PositionClickListener instances route taps back into onItemClicked, which calls the model by
 * position.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.PositionClickListener;
import app.ui.more.MallViewModel;
import app.ui.profile.listener.ProfileViewModel;

import com.telvavia.bizplay.R;
import com.brilalin.sws.ui.FlexibleToolBar;

public class ProfileBinding extends ProfileLayoutBinding implements PositionClickListener.ClickCallback {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids fill slots 4 to 14; slot 0 is the root and slots 1 to 3 are read in the constructor
    // without an id here.
    sViewsWithIds.put(R.id.profile_toolbar, 4);
    sViewsWithIds.put(R.id.cv_default_profile, 5);
    sViewsWithIds.put(R.id.lbLogo, 6);
    sViewsWithIds.put(R.id.cv_profile, 7);
    sViewsWithIds.put(R.id.imgLogo, 8);
    sViewsWithIds.put(R.id.cv_loading, 9);
    sViewsWithIds.put(R.id.iv_loading, 10);
    sViewsWithIds.put(R.id.user_nm, 11);
    sViewsWithIds.put(R.id.bsnn_nm, 12);
    sViewsWithIds.put(R.id.user_biz_nm, 13);
    sViewsWithIds.put(R.id.arrow_expand, 14);
  }

  // views
  public final LinearLayout profileLayout;

  public final RelativeLayout rootLayout;

  public final TextView subtitleText;

  // listeners
  public final View.OnClickListener profileClickListener;

  public final View.OnClickListener expandClickListener;

  public long mDirtyFlags = -1L;

  public ProfileBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[14], (TextView) bindings[12],
        (CardView) bindings[5], (CardView) bindings[9], (CardView) bindings[7],
        (ImageView) bindings[8], (ImageView) bindings[10], (TextView) bindings[6],
        (LinearLayout) bindings[3], (FlexibleToolBar) bindings[4], (TextView) bindings[13],
        (TextView) bindings[11]);
    this.expandLayout.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleText = (TextView) bindings[1];
    this.subtitleText.setTag(null);
    this.profileLayout = (LinearLayout) bindings[2];
    this.profileLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.profileClickListener = new PositionClickListener(this, 1);
    this.expandClickListener = new PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (85 == variableId) {
      // the layout does not use this variable; only its type is checked
      MallViewModel mainViewModel = (MallViewModel) variable;
    } else if (27 == variableId) {
      // Id 27 is the only variable stored and rebound, the same id setProfile passes to
      // notifyPropertyChanged.
      setProfile((ProfileViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setProfile(ProfileViewModel Profile) {
    this.mViewModel = Profile;
    synchronized(this) {
      // Bit 0x2 means the model changed, which refreshes the subtitle text but not the listeners.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock lets a change arriving during the rest of this pass
      // set fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmUserIdViewModelGetUserUserId = null;
    app.ui.profile.listener.ProfileViewModel vm = mViewModel;

    // Mask 0x6 covers both bits: after setProfile the flags are 0x2, 0x2 & 0x6 is 0x2, so the user
    // id is read; a null model leaves the text null.
    if ((dirtyFlags & 0x6L) != 0) {
        // read vm.userId

        if (vm != null) {
            vmUserIdViewModelGetUserUserId = vm.userId;
        }
    }
    // Only bit 0x4 reattaches listeners; flags of 0x2 give 0x2 & 0x4 = 0 and skip this.
    if ((dirtyFlags & 0x4L) != 0) {
        this.expandLayout.setOnClickListener(expandClickListener);
        this.profileLayout.setOnClickListener(profileClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, vmUserIdViewModelGetUserUserId);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClicked(int position, android.view.View clickedView) {
    switch(position) {
    case 1: {
      // The model is read at tap time, so a later setProfile changes which model handles clicks;
      // with no model the tap does nothing.
      app.ui.profile.listener.ProfileViewModel vm = mViewModel;
      // vm != null
      boolean vmJavaLangObjectNull = false;


      vmJavaLangObjectNull = (vm) != (null);
      if (vmJavaLangObjectNull) {


        // Position 1 comes from the listener on the profile row.
        vm.switchUser();
      }
      break;
    }
    case 2: {
      app.ui.profile.listener.ProfileViewModel vm = mViewModel;
      // vm != null
      boolean vmJavaLangObjectNull = false;


      vmJavaLangObjectNull = (vm) != (null);
      if (vmJavaLangObjectNull) {


        // Position 2 comes from the listener on the expand layout.
        vm.logout();
      }
      break;
    }
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, dropping any pending 0x2; since 0x4 passes both masks in
        // executeBindings, nothing is skipped.
        mDirtyFlags = 0x4L;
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
