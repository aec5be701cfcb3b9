/*
 * Binds a photo-source item with two tappable text views. The three views are found by tag and
 * their tags are cleared. Two PositionClickListener instances route clicks to selectCamera or
 * selectGallery on the PhotoViewModel in mViewModel. The constructor ends with invalidateAll,
 * which sets dirty bit 0x2 so the next executeBindings attaches both listeners. setViewModel only
 * stores the model and sets bit 1, and each click reads the model when it happens.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.PositionClickListener;

import com.telvavia.bizplay.ui.receipt.photo.PhotoViewModel;

public class PhotoItemBinding3 extends PhotoItemBaseBinding implements PositionClickListener.ClickCallback {
    public static final IncludedLayouts sIncludes = null;
    /**
     * No id table: all three slots are found through view tags.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener2;
    public final LinearLayout container;
    public final TextView textView1;
    public final TextView textView2;
    /**
     * Starts at -1 (every bit set) and is replaced by 0x2 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1;

    public PhotoItemBinding3(DataBindingComponent bindingComponent, View view) {
        // Three slots: container at 0 and the two text views at 1 and 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor
    private PhotoItemBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local observable fields, matching onFieldChange, which returns false
        // unconditionally.
        super(bindingComponent, view, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.textView1 = (TextView) bindings[1];
        this.textView1.setTag(null);
        this.textView2 = (TextView) bindings[2];
        this.textView2.setTag(null);
        setRootTag(view);
        // executeBindings puts listener 1 on textView1 and listener 2 on textView2; the index
        // picks the case in onItemClicked.
        clickListener1 = new PositionClickListener(this, 1);
        clickListener2 = new PositionClickListener(this, 2);

        invalidateAll();
    }

    /**
     * A click with no model set does nothing, and any index other than 1 or 2 matches no case.
     * Example: tapping textView2 gives index 2 and calls selectGallery().
     */
    @Override
    public final void onItemClicked(int index, View v) {
        boolean viewModelNotNull = false;
        switch (index) {
            case 1: {
                PhotoViewModel viewModel = this.mViewModel;
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.selectCamera();
                }
                break;
            }
            case 2: {
                PhotoViewModel viewModel = this.mViewModel;
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.selectGallery();
                }
                break;
            }
        }
    }

    /**
     * Notifies id 88, the only id setVariable accepts. Bit 1 makes hasPendingBindings true, but
     * executeBindings binds nothing for it.
     */
    @Override
    public void setViewModel(PhotoViewModel photoViewModel) {
        this.mViewModel = photoViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    /**
     * Returns false and leaves the model unchanged for any id other than 88.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (88 == variableId) {
            setViewModel((PhotoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock. Only bit 0x2 from invalidateAll attaches the
     * listeners, so a pass after setViewModel alone (flags 0x1) changes no view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Bit 0x2 is set by invalidateAll(); listeners are attached only then
            this.textView1.setOnClickListener(this.clickListener1);
            this.textView2.setOnClickListener(this.clickListener2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all pending bits with 0x2 before scheduling the pass, so the listeners are set
     * again on the next rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
