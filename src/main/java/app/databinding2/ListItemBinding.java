/*
 * Binds a removable, draggable list row that has no binding expressions. The constructor resolves
 * the row's views and passes them to the base class. The dirty flag only records whether a pass is
 * pending; none of the overridden methods update a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

public class ListItemBinding extends ProfileMenuBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots 1 to 9 come from these ids. Slot 0, the root, is found by mapBindings from its binding
     * tag, which is why the slot count is 10.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ln_remove_item, 1);
        viewIds.put(R.id.ln_item_main, 2);
        viewIds.put(R.id.tv_index, 3);
        viewIds.put(R.id.tv_title, 4);
        viewIds.put(R.id.tv_desc, 5);
        viewIds.put(R.id.tv_type, 6);
        viewIds.put(R.id.iv_expand_kind, 7);
        viewIds.put(R.id.ln_drag, 8);
        viewIds.put(R.id.iv_drag, 9);
    }

    public long dirtyFlags = -1;

    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    // Resolves the layout's views once and hands them to the base class.
    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ImageView) bindings[9], (ImageView) bindings[7],
                (LinearLayout) bindings[8], (LinearLayout) bindings[2], (LinearLayout) bindings[1],
                (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[6]);
        // rootLayout is a base-class field, read once super has returned; its binding tag is
        // cleared after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for every variable id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to apply, a pass only zeroes the flags, which turns
            // hasPendingBindings false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0) ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 alone, so hasPendingBindings stays true until the scheduled pass clears
            // it.
            this.dirtyFlags = 1L;
        }
        super.requestRebind();
    }

}
