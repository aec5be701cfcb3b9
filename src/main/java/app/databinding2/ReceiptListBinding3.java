/*
 * Binds a screen with a toolbar, a swipe-refresh container and an expandable list, and sends taps
 * on createButton to ReceiptListViewModel.onCreateButtonClick. The listener is attached once, on
 * the full invalidation the constructor requests. It looks up the view model only when clicked, so
 * a model set later needs no reattachment. Bit 1 marks a new view model and bit 2 a full
 * invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.listener.PositionClickListener;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListViewModel;
import com.brilalin.sws.ui.FlexibleToolBar;

public class ReceiptListBinding3 extends ReceiptListBinding2 implements PositionClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Leads into onItemClicked with id 1; attached to createButton.
     */
    public final View.OnClickListener mRefreshListener;
    public final RelativeLayout mListRoot;
    public long mDirtyFlags;

    static {
        // No includes. Of the six slots, 2 to 5 come from sViewsWithIds, and 0 and 1 come from
        // neither table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.container_list, 3);
        sViewsWithIds.put(R.id.pull_refresh, 4);
        sViewsWithIds.put(R.id.receipts_list, 5);
    }


    public ReceiptListBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed as in sViewsWithIds.
    private ReceiptListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 0: no fields are observed, which matches onFieldChange returning false for every
        // id.
        super(bindingComponent, root, 0, (Button) bindings[1], (LinearLayout) bindings[3],
                (SwipeRefreshLayout) bindings[4], (ExpandableListView) bindings[5], (FlexibleToolBar) bindings[2]);
        this.mDirtyFlags = -1L;
        this.createButton.setTag(null);
        this.mListRoot = (RelativeLayout) bindings[0];
        this.mListRoot.setTag(null);
        this.setRootTag(root);
        // The field is final, so it must be set here; the pass requested by invalidateAll attaches
        // it.
        this.mRefreshListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onItemClicked(int callbackId, View viewSrc) {
        // The callback id is not checked because this class creates only one listener; a null view
        // model makes the click a no-op.
        Object receiver = this.listViewModel;
        boolean localReference = (receiver != null);
        if (localReference) {
            ((ReceiptListViewModel) receiver).onCreateButtonClick();
        }
    }

    public void setViewModel(ReceiptListViewModel viewModel) {
        this.listViewModel = viewModel;
        synchronized (this) {
            // Bit 1 is not tested in executeBindings; the click path reads listViewModel directly.
            this.mDirtyFlags |= 1L;
        }

        // Property id 75 matches the variable id accepted by setVariable.
        this.notifyPropertyChanged(75);
        super.requestRebind();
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
            // Assigns bit 2 alone, the bit that attaches the listener.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        boolean variableSet = true;
        if (75 == localFieldId) {
            this.setViewModel((ReceiptListViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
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

        // For example, flags 1 after setViewModel give 2 & 1 = 0 and nothing is rebound, while
        // flags 2 after invalidateAll attach the listener.
        if ((2L & dirtyFlags) != 0L) {
            this.createButton.setOnClickListener(this.mRefreshListener);
        }

    }
}
