/*
 * Attaches the choose-list layout to ToolbarListBinding2 without binding any data. The constructor
 * maps the toolbar, subtitle, recycler view and choose button by id and finds the root
 * LinearLayout by its tag. executeBindings only clears the dirty flags. setVariable accepts only
 * variable id 46, casting it to ReceiptTypeViewModel, and rejects every other id with false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.bizplay.R;
import com.brilalin.sws.ui.FlexibleToolBar;

import app.receipt.biztrip.typelist.ReceiptTypeViewModel;

public class ChooseListBinding extends ToolbarListBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_subtitle, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.btn_choose, 4);
    }
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout root;

    /**
     * The 5 passed to mapBindings sizes the slot array: slot 0 holds the root and slots 1 to 4
     * come from sViewsWithIds.
     */
    public ChooseListBinding(DataBindingComponent bindingComponent, View root) {
        // the views are mapped once and handed on to the private constructor
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChooseListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[4]  // btnChoose
                , (RecyclerView) bindings[3]  // recyclerView
                , (FlexibleToolBar) bindings[1]  // toolbar
                , (TextView) bindings[2]  // tvSubtitle
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A nonzero value makes hasPendingBindings report true until the next executeBindings
            // pass clears it.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A value of another type under id 46 fails the cast with ClassCastException instead of
        // returning false.
        if (46 == variableId) {
            // the presenter is only type-checked; this layout does not bind it
            ReceiptTypeViewModel listPresenter = (ReceiptTypeViewModel) variable;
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
    public void executeBindings() {
        // Nothing here reads a view, so a pass just marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
