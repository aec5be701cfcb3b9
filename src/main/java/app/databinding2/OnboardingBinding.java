/*
 * Binds a layout with a RelativeLayout root that holds a toolbar, a ViewPager, an indicator
 * LinearLayout and a Button. Each of these is located by view id and passed to the
 * ToolbarPagerBinding base class. There are no variables or observed fields, so the only state is
 * one dirty bit that invalidateAll raises and executeBindings clears.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

public class OnboardingBinding extends ToolbarPagerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.btn_start, 4);
    }
    public long mDirtyFlags = -1L;
    public final RelativeLayout mRoot;

    public OnboardingBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots are requested: slot 0 is the root, and slots 1 to 4 are the views mapped by
        // id above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in its own parameter order, not slot order. The 0 is the
        // count of observed local fields.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (com.brilalin.sws.ui.FlexibleToolBar) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        super.requestRebind();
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Executes pending bindings
    @Override
    public void executeBindings() {
        // Nothing is written to views here. Clearing the flag is what makes hasPendingBindings
        // report false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
