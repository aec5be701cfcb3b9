/*
 * Binds a layout of a toolbar over a web view. mapBindings fills 3 slots, the LinearLayout root at
 * 0, toolbar at 1 and webview at 2, and the constructor passes the last two to WebViewBindingBase.
 * Nothing is data-bound; dirtyFlags only tracks whether a rebind is pending. invalidateAll sets it
 * and executeBindings clears it, both under the binding's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.utils.BizWebview;
import com.brilalin.sws.ui.FlexibleToolBar;

public class WebViewBinding3 extends WebViewBindingBase {

    public static final IncludedLayouts includes = null;
    /**
     * Slot numbers here must match the indexes read in the private constructor.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {

        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.webview, 2);
    }
    public long dirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public WebViewBinding3(@Nullable DataBindingComponent bindingComponent,
                           @NonNull View root) {

        // 3 slots: the root plus two ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private WebViewBinding3(DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FlexibleToolBar) bindings[1] //toolbar
                , (BizWebview) bindings[2] //webview
        );
        this.rootLayout = (LinearLayout) bindings[0] ;
        // Removes the root's layout tag once it has been mapped.
        this.rootLayout.setTag(null);

            setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable as handled without storing it.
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
            // Nonzero, so hasPendingBindings is true until the scheduled rebind clears it.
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
