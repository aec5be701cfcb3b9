/*
 * Binds a screen with a toolbar and a web view on top of WebViewToolbarBinding. mapBindings
 * gathers three views: the root LinearLayout in slot 0 and the toolbar and web view in slots 1 and
 * 2. The constructor clears the root's tag, ties this binding to the root, and schedules a first
 * pass. The rebind methods share dirtyFlags under this object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.utils.BizWebview;
import com.brilalin.sws.ui.FlexibleToolBar;

public class WebViewBinding extends WebViewToolbarBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 must match the casts in the private constructor.
        sViewsWithIds.put(R.id.comm_toolbar, 1);
        sViewsWithIds.put(R.id.biz_webview, 2);
    }

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;
    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // views are looked up once by mapBindings and handed in here
    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the web view and slot 1 the toolbar, in the order the superclass constructor
        // expects.
        super(bindingComponent, root, 0, (BizWebview) bindings[2], (FlexibleToolBar) bindings[1]);
        // rootLayout is the only view held as a field of this class.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flag word to exactly 0x1.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the initial -1L.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags to zero under the lock before a pass begins.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
