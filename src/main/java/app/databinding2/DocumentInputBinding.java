/*
 * Binds a document input row with six slots. The root LinearLayout sits in slot 0, and slots 1 to
 * 5 hold the wrapper, title, dot view, description and input as the id table lists them. The
 * constructor passes slots 5, 1, 4, 2 and 3 to EditTextBinding, tags the root and invalidates. No
 * variables are read, and executeBindings only clears the single dirty bit 0x1.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

public class DocumentInputBinding extends EditTextBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    public final LinearLayout mboundView0;

    /**
     * Holds -1 until construction finishes. invalidateAll in the constructor then replaces it with
     * 0x1, and executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_doc_wrapper, 1);
        viewsWithIds.put(R.id.tv_doc_title, 2);
        viewsWithIds.put(R.id.v_essential_dot, 3);
        viewsWithIds.put(R.id.tv_doc_desc, 4);
        viewsWithIds.put(R.id.et_doc_input, 5);
    }

    public DocumentInputBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6,
                includes, viewsWithIds));
    }

    private DocumentInputBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
        , (EditText) bindings[5], (LinearLayout) bindings[1], (TextView) bindings[4],
        (TextView) bindings[2], (View) bindings[3]);

        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);

        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and keeps nothing, whatever the value.
        boolean variableSet = true;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
