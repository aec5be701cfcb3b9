/*
 * Binds a RelativeLayout root that holds a toolbar and a BizWebview. The web view and toolbar go
 * to WebViewBinding2, and the root is kept in transportLayout. mapBindings fills three slots: the
 * root at 0, transport_toolbar at 1 and map at 2. setVariable accepts two variable ids without
 * storing either, and rebinds only clear dirtyFlags.
 */
package app.databinding2;

import android.view.View;

public class TransportMapBinding extends WebViewBinding2 {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The view with the id map is cast to BizWebview in the constructor, so the layout must
        // use that type for it.
        viewsWithIds.put(com.telvavia.bizplay.R.id.transport_toolbar, 1);
        viewsWithIds.put(com.telvavia.bizplay.R.id.map, 2);
    }
    // views
    public final android.widget.RelativeLayout transportLayout;

    public TransportMapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private TransportMapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The web view from slot 2 comes before the toolbar from slot 1, following the
        // superclass's argument order.
        super(bindingComponent, root, 0
                , (com.telvavia.bizplay.comm.utils.BizWebview) bindings[2]
                , (com.brilalin.sws.ui.FlexibleToolBar) bindings[1]
        );
        this.transportLayout = (android.widget.RelativeLayout) bindings[0];
        this.transportLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind, and any nonzero value keeps hasPendingBindings true
                // until executeBindings runs.
                dirtyFlags = 0x4L;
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
        // Ids 7 and 63 return true after a cast that throws ClassCastException for the wrong type;
        // any other id returns false.
        if (7 == variableId) {
            app.receipt.transport.TransportStubViewModel transportStubViewModel = (app.receipt.transport.TransportStubViewModel) variable;
        }
        else if (63 == variableId) {
            app.ui.viewmodel.AppViewModel viewModel = (app.ui.viewmodel.AppViewModel) variable;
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
