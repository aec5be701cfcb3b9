/*
 * Binds a one-text item layout. mapBindings fills 2 slots, the LinearLayout root at 0 and
 * tv_group_name at 1, and the text view goes to SingleTextBindingBase. With no bound expressions,
 * a rebind only clears dirtyFlags, which invalidateAll sets and hasPendingBindings tests under the
 * binding's lock.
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

public class GroupNameItemBinding extends SingleTextBindingBase {

    /**
     * Included layouts
     */
    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {

        viewsWithIds.put(R.id.tv_group_name, 1);
    }
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public GroupNameItemBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {

        // Slot count 2: the root plus the single id keyed in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private GroupNameItemBinding(DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1] //tv_group_name
        );
        this.rootLayout = (LinearLayout) bindings[0] ;
        // Removes the layout tag from the root after mapping.
        this.rootLayout.setTag(null);

            setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable as handled, though nothing is stored.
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
            // Set to 1 so hasPendingBindings stays true until the rebind requested next has run.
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
