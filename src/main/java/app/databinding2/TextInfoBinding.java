/*
 * Binds three text views inside a linear layout to the primary, secondary and tertiary strings of
 * an ApprovalExtras. setViewModel stores the value and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings copies the three strings into the views whenever either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.approval.ApprovalExtras;

public class TextInfoBinding extends BaseDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all four views are found through their binding tags, not by id; slot 0 is the
     * root.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;

    public TextInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and handed on to the constructor that binds them.
    private TextInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this){
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ApprovalExtras extras = this.viewModel;
        // Only firstText is nulled up front; the other two get null in the else branch, so every
        // path leaves all three assigned.
        String firstText = null;
        // Bit 1: view model changed, bit 2: full rebind.
        long extrasDirtyFlags = dirtyFlags & 3L;
        String secondText;
        String thirdText;
        // A null ApprovalExtras on a dirty pass clears all three text views, because the null
        // strings are still written below.
        if(extrasDirtyFlags != 0L && extras != null) {
            firstText = extras.primary;
            secondText = extras.secondary;
            thirdText = extras.tertiary;
        } else {
            secondText = null;
            thirdText = null;
        }

        // When neither bit is set, nothing is written and the views keep what the last pass put
        // there.
        if(extrasDirtyFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, (CharSequence)firstText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (CharSequence)secondText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (CharSequence)thirdText);
        }

    }

    public void setViewModel(ApprovalExtras extras) {
        this.viewModel = extras;
        synchronized(this){
            this.mDirtyFlags |= 1L;
        }

        // Reports property 3, the same id that setVariable accepts, then schedules a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only id 3 is handled; a value that is not an ApprovalExtras fails the cast with
        // ClassCastException.
        if(3 == variableId) {
            this.setViewModel((ApprovalExtras)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            boolean pending;
            if(this.mDirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this){
            // Replaces the flags with bit 2 alone, which is enough for executeBindings to copy the
            // three texts again.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
