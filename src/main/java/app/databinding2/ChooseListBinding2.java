/*
 * Binds a list screen layout that holds a toolbar, a subtitle, a recycler view and a choose
 * button. These views are looked up by id and passed up to ToolBarListBinding. executeBindings
 * writes nothing into the views and only clears the dirty flags, so the class serves to look up
 * views and to accept one variable id.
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

import app.receipt.biztrip.singleselect.BizTripSingleSelectViewModel;
import com.telvavia.bizplay.R;
import com.brilalin.sws.ui.FlexibleToolBar;

public class ChooseListBinding2 extends ToolBarListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0, the root layout, is not
     * keyed by id here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout mRootLayout;
    /**
     * Starts with every bit set, so the binding reads as pending until invalidateAll narrows it to
     * 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_subtitle, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.btn_choose, 4);
    }

    public ChooseListBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and handed on to the constructor that binds them.
    private ChooseListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((Button)bindings[4]), ((RecyclerView)bindings[3]), ((FlexibleToolBar)bindings[1]), ((TextView)bindings[2]));
        this.mRootLayout = (LinearLayout)bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Id 46 takes a BizTripSingleSelectViewModel, and a value of another type fails the cast
        // with ClassCastException. Any other id returns false, so the caller knows it was not
        // handled.
        if(46 == variableId) {
            BizTripSingleSelectViewModel selectViewModel = (BizTripSingleSelectViewModel)variable;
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
    public void executeBindings() {
        synchronized(this){
            this.mDirtyFlags = 0L;
        }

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
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
