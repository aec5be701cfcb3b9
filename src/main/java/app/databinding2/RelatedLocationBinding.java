/*
 * Binds the related-location row on top of LinearHeaderBinding. mapBindings gathers five views:
 * the root in slot 0 and four mapped ids in slots 1 to 4. The root LinearLayout goes to the
 * superclass and is also kept here as rightLayout. dirtyFlags, guarded by this object's lock, is
 * shared by the rebind methods; no variables or fields are bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

public class RelatedLocationBinding extends LinearHeaderBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 come from this map, and their order must match the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.related_loc_item, 1);
        sViewsWithIds.put(R.id.related_location, 2);
        sViewsWithIds.put(R.id.btn_set_location, 3);
        sViewsWithIds.put(R.id.related_loc_ruler, 4);
    }

    public long dirtyFlags = -1L;
    public final LinearLayout rightLayout;
    public RelatedLocationBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // views are looked up once by mapBindings and handed in here
    private RelatedLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes bindings[0], the root, to the superclass as one of its layouts, alongside the
        // button, item, ruler and location views.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (LinearLayout) bindings[1], (LinearLayout) bindings[0], (View) bindings[4], (TextView) bindings[2]);
        // rightLayout is that same root layout, and its tag is cleared next.
        this.rightLayout = (LinearLayout) bindings[0];
        this.rightLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Unlike the sibling bindings, this one resets to 0x1.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and the starting value -1L has every bit set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags atomically with respect to invalidateAll.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
