/*
 * Binds a root LinearLayout holding two recycler lists and hands all three views to
 * TwoRecyclerBinding. No data is bound: setVariable accepts any id without storing it, and
 * dirtyFlags goes from 1 after invalidateAll to 0 when executeBindings runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.bizplay.R;

public class TransportTicketBinding extends TwoRecyclerBinding {
	
	public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    static {
        
        viewIdMap.put(R.id.lv_receipt_transport_ticket_less, 1);
        viewIdMap.put(R.id.lv_receipt_transport_ticket_list, 2);
    }


    public long dirtyFlags = -1L;

    
    public TransportTicketBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 and the two lists at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private TransportTicketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // Clears the tag left on the container view after mapping; setRootTag then tags the root
        // with this binding so DataBindingUtil can find it from the view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
                this.dirtyFlags = 0;
        }
    }
}
