/*
 * Binds a ConstraintLayout root to ToolbarConstraintBinding, together with a toolbar, a
 * description text view and a viewfinder border image. mapBindings fills four slots, with the root
 * at 0 and the three ids at 1 to 3. The root goes both to the superclass and to this class's
 * rootLayout. No variables are bound, so setVariable succeeds for any id and rebinds only clear
 * the single flag.
 */
package app.databinding2;

import android.view.View;

public class ViewFinderBinding extends ToolbarConstraintBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // viewFinderBorder is slot 2, but it is the last superclass argument, after tv_desc from
        // slot 3.
        viewsWithIds.put(com.telvavia.bizplay.R.id.toolbar, 1);
        viewsWithIds.put(com.telvavia.bizplay.R.id.viewFinderBorder, 2);
        viewsWithIds.put(com.telvavia.bizplay.R.id.tv_desc, 3);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public ViewFinderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ViewFinderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the superclass's parameter types, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.brilalin.sws.ui.FlexibleToolBar) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
        );
        // The same root object as the first superclass argument, stored again in this class's own
        // field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        boolean variableSet = true;
        // Every id is accepted and nothing is stored.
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
