/*
 * Binds a radio list row and passes its views to RadioItemBinding2. The row has a root
 * LinearLayout, a radio button, title and description text views, and an edit frame with two
 * images. mapBindings fills seven slots, with the root at 0 and the six ids at 1 to 6. The private
 * constructor reorders the slots into the superclass's argument order and keeps the root in
 * rootLayout. There are no variables, so every setVariable call succeeds and rebinds only clear
 * one flag.
 */
package app.databinding2;

import android.view.View;

public class RadioItemBinding3 extends RadioItemBinding2 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the constructor's indices; for example, fr_edit is slot 4 and
        // the first superclass argument, and iv_edit is slot 5 and the second.
        viewsWithIds.put(com.telvavia.bizplay.R.id.radio_button, 1);
        viewsWithIds.put(com.telvavia.bizplay.R.id.tv_title, 2);
        viewsWithIds.put(com.telvavia.bizplay.R.id.tv_desc, 3);
        viewsWithIds.put(com.telvavia.bizplay.R.id.fr_edit, 4);
        viewsWithIds.put(com.telvavia.bizplay.R.id.iv_edit, 5);
        viewsWithIds.put(com.telvavia.bizplay.R.id.iv_edit_loading, 6);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public RadioItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private RadioItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.RadioButton) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // rootLayout is set only after super() returns, since the superclass does not take the
        // root.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the single flag 0x1 and schedules a rebind that just clears it.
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
        // Every id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only resets the flags to zero.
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
