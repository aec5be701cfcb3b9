/*
 * Binds a small layout of three text views under a LinearLayout root. mapBindings fills 4 slots,
 * the root at 0 and the texts at 1 to 3, and the constructor passes the texts to
 * TripleTextBindingBase in external, attachment, original order rather than slot order. Pending
 * state lives only in dirtyFlags, which invalidateAll sets and executeBindings clears under the
 * same lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

public class DocumentAttachBinding2 extends TripleTextBindingBase {

    /**
     * Included layouts
     */
    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {

        viewsWithIds.put(R.id.tv_original_document, 1);
        viewsWithIds.put(R.id.tv_external_document, 2);
        viewsWithIds.put(R.id.tv_file_attachment, 3);
    }
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public DocumentAttachBinding2(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {

        // 4 slots: the three ids in viewsWithIds use 1 to 3, and slot 0 holds the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private DocumentAttachBinding2(DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2] //tv_external_document
                , (TextView) bindings[3] //tv_file_attachment
                , (TextView) bindings[1] //tv_original_document
        );
        this.rootLayout = (LinearLayout) bindings[0] ;
        this.rootLayout.setTag(null);

            // Tags the root with this binding before the first rebind is scheduled.
            setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id while binding nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks a pending rebind; hasPendingBindings reads it as true until executeBindings
            // resets it to 0.
            dirtyFlags = 1L;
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

}
