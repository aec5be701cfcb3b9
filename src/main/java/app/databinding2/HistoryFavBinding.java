/*
 * Maps a layout of a root, four LinearLayout containers and a header text view into
 * SummaryBinding2, and also keeps the root in its own rootLayout field. mapBindings fills six
 * slots, with the root at 0 and the five ids at 1 to 5. The private constructor then reorders the
 * slots into the superclass's argument order. The binding has no variables or expressions, so its
 * flag methods only track whether an empty rebind is pending.
 */
package app.databinding2;

import android.view.View;

public class HistoryFavBinding extends SummaryBinding2 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the bindings[] indices in the private constructor; for
        // example, ll_fav is slot 3 and is passed second, right after the root.
        viewsWithIds.put(com.telvavia.bizplay.R.id.ll_history, 1);
        viewsWithIds.put(com.telvavia.bizplay.R.id.ll_history_item, 2);
        viewsWithIds.put(com.telvavia.bizplay.R.id.ll_fav, 3);
        viewsWithIds.put(com.telvavia.bizplay.R.id.ll_fav_item, 4);
        viewsWithIds.put(com.telvavia.bizplay.R.id.tv_head_all, 5);
    }

    public final android.widget.LinearLayout rootLayout;
    public HistoryFavBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private HistoryFavBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] goes both to the superclass and to rootLayout, so both refer to the same
        // root view.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[5]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Resets the root's tag to null once mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the single flag 0x1, which executeBindings clears without binding
                // anything.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id returns true and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
