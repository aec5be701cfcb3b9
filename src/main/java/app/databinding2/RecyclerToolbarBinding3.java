/*
 * Binds a toolbar and a RecyclerView, setting the list's adapter to the ApprovalAdapter given as
 * presenter. Bit 2 marks a new presenter and bit 4 a full invalidation, and executeBindings sets
 * the adapter when either bit is present.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.receipt.payinfo.ApprovalAdapter;
import app.receipt.payinfo.ApprovalViewModel;

import com.telvavia.bizplay.R;
import com.brilalin.sws.ui.FlexibleToolBar;

public class RecyclerToolbarBinding3 extends RecyclerToolbarBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mRootLayout;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    public RecyclerToolbarBinding3(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the layout kept in mRootLayout, 1 the RecyclerView and 2 the toolbar,
        // which is the only view found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed as in sViewsWithIds.
    private RecyclerToolbarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (FlexibleToolBar) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls in the mask 6, so a full invalidation sets the adapter again.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        // Id 38 is accepted and returns true without storing the value, though the cast still
        // throws ClassCastException for another type. Id 65 sets the presenter, and any other id
        // returns false.
        if (38 == localFieldId) {
            ApprovalViewModel viewHolder = (ApprovalViewModel) variable;
        } else {
            if (65 != localFieldId) {
                return false;
            } else {
                this.setPresenter((ApprovalAdapter) variable);
            }
        }
        return true;
    }

    @Override
    public void setPresenter(ApprovalAdapter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        // Notifies property 65, the same id setVariable maps to the presenter, then schedules a
        // pass.
        this.notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ApprovalAdapter presenter = this.presenter;
        // For example, setPresenter(a) leaves flags 2, 6 & 2 = 2, and the list gets adapter a. A
        // null presenter is passed to setAdapter as is, which removes any adapter.
        if ((6L & dirtyFlags) != 0L) {
            this.recyclerView.setAdapter(presenter);
        }
    }
}
