/*
 * Holds a layout's root, a text group, two text views, an image and a button, all found by id,
 * with no value bound into them. A single dirty bit records whether the first pass has run, and
 * setVariable recognizes one variable id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.tutorial.pager.TutorialViewModel;

import com.telvavia.bizplay.R;

public class TutorialBinding extends CardItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mTutorialRoot;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_text_group, 1);
        sViewsWithIds.put(R.id.tv_tutorial_text_01, 2);
        sViewsWithIds.put(R.id.tv_tutorial_text_02, 3);
        sViewsWithIds.put(R.id.iv_tutorial_logo, 4);
        sViewsWithIds.put(R.id.view_temp, 5);
    }


    public TutorialBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the layout kept in mTutorialRoot and 1 to 5 come from sViewsWithIds;
        // sIncludes is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed as in sViewsWithIds.
    private TutorialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[4], (LinearLayout) bindings[1],
                (TextView) bindings[2], (TextView) bindings[3], (Button) bindings[5]);
        // -1 is replaced by bit 2 when invalidateAll runs at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.mTutorialRoot = (LinearLayout) bindings[0];
        this.mTutorialRoot.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        boolean variableSet = true;
        // Id 91 is accepted and returns true without being stored, though the cast throws
        // ClassCastException for another type. Other ids return false.
        if(91 == localFieldId) {
            TutorialViewModel viewModel = (TutorialViewModel) variable;
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Count 0 was passed to super, so nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag; hasPendingBindings then reports false until the next
        // invalidateAll.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
