/*
 * Binds a photo item layout of a root LinearLayout and three image views, passing them to
 * PhotoItemBinding's constructor. mapBindings fills four slots, with the root at 0 and the ids at
 * 1 to 3. The private constructor passes the delete button, the loading image and the photo in
 * that order, then the root. Only variable id 51 is accepted, and rebinds just clear dirtyFlags.
 */
package app.databinding2;

import android.view.View;

public class PhotoItemBinding2 extends PhotoItemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the indices read in the private constructor; for example,
        // btn_delete is slot 3 and is the first view argument.
        viewsWithIds.put(com.telvavia.bizplay.R.id.iv_loading, 1);
        viewsWithIds.put(com.telvavia.bizplay.R.id.iv_photo, 2);
        viewsWithIds.put(com.telvavia.bizplay.R.id.btn_delete, 3);
    }

    public PhotoItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private PhotoItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is the last argument, after the three image views.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
        );
        // Resets this view's tag to null once mapping is done.
        this.photoLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind as pending until executeBindings clears it.
                dirtyFlags = 0x2L;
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
        // Only id 51 returns true, and the value is cast to Attachment, so any other type throws
        // ClassCastException.
        if (51 == variableId) {
            file.attachment.Attachment data = (file.attachment.Attachment) variable;
        }
        else {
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
