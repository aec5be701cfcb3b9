/*
 * Binds a popup with a back image, a ListView and two buttons. mapBindings fills 5 slots, the
 * FrameLayout root at 0 and the views keyed in viewsWithIds at 1 to 4, and the constructor hands
 * them to ListViewBindingBase. Nothing is data-bound, so a rebind only clears dirtyFlags, which
 * invalidateAll sets and hasPendingBindings reads under the binding's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

public class OrganizationPopupBinding extends ListViewBindingBase {

    /**
     * Included layouts
     */
    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {

        viewsWithIds.put(R.id.iv_back, 1);
        viewsWithIds.put(R.id.ll_organization, 2);
        viewsWithIds.put(R.id.btn_left, 3);
        viewsWithIds.put(R.id.btn_right, 4);
    }
    public long dirtyFlags = -1L;
    // views
    public final FrameLayout rootFrame;

    public OrganizationPopupBinding(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {

        // 5 slots: the root plus four ids, the highest at slot 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private OrganizationPopupBinding(DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        // The base receives btn_left, btn_right, iv_back and the list in that order, not by slot.
        super(bindingComponent, root, 0
                , (Button) bindings[3] //btn_left
                , (Button) bindings[4] //btn_right
                , (ImageView) bindings[1] //iv_back
                , (ListView) bindings[2] //ll_organization
        );
        this.rootFrame = (FrameLayout) bindings[0] ;
        // Clears the root's layout tag after mapping.
        this.rootFrame.setTag(null);

            setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as handled and then ignored.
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
            // Leaves one bit set, so hasPendingBindings stays true until executeBindings runs.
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
