/*
 * Binds a content edit layout made of a toolbar and a text field. The id table maps the toolbar
 * and the EditText to slots 1 and 2, and slot 0, the root LinearLayout, is passed to
 * EditToolbarBinding as well. The constructor then clears the tag on the inherited layout field.
 * Variable id 53 takes a BaseViewModel without keeping it, and executeBindings only resets the
 * dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import com.brilalin.sws.ui.FlexibleToolBar;
import app.card.base.BaseViewModel;

public class ContentEditBinding extends EditToolbarBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.et_content, 2);
    }

    public ContentEditBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3,
                includes, viewsWithIds));
    }

    private ContentEditBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
        , (EditText) bindings[2]
        , (LinearLayout) bindings[0], (FlexibleToolBar) bindings[1]);

        // The superclass assigns layout from slot 0, so the root's tag is cleared here after super
        // returns. setRootTag then attaches this binding to the root view.
        layout.setTag(null);

        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // The view model is accepted but not bound to any view here
        if (53 == variableId) {
            variableSet = true;
            // A value of another type makes this cast throw ClassCastException; null passes.
            BaseViewModel object = (BaseViewModel) variable;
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag ever raised here, and executeBindings clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
