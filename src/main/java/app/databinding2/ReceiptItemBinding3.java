/*
 * Binds a receipt list item with a background, an arrow, a body, a transaction-kind container, and
 * name, nickname, amount, content, date, status and kind texts. All eleven views go to
 * InfoTextBinding, and the root RelativeLayout is kept here. It binds no data: setVariable accepts
 * any id without storing it, and dirtyFlags only moves between 1 after invalidateAll and 0 after
 * executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

public class ReceiptItemBinding3 extends InfoTextBinding {
	
	public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Entries are not in slot order, but each slot from 1 to 11 is used once, so the highest slot
     * is 11 and mapBindings needs an array of 12, counting the root at 0.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    static {
        
        viewIdMap.put(R.id.bg_receipt, 1);
        viewIdMap.put(R.id.iv_receipt_arrow, 11);
        viewIdMap.put(R.id.ll_body, 2);
        viewIdMap.put(R.id.tran_kind_container, 8);
        viewIdMap.put(R.id.tv_receipt_amount, 4);
        viewIdMap.put(R.id.tv_receipt_content, 5);
        viewIdMap.put(R.id.tv_receipt_date, 6);
        viewIdMap.put(R.id.tv_receipt_name, 3);
        viewIdMap.put(R.id.tv_receipt_nick_name, 7);
        viewIdMap.put(R.id.tv_receipt_status, 10);
        viewIdMap.put(R.id.tv_receipt_tran_kind_nm, 9);
    }
    
    
    // views
    public final RelativeLayout rootLayout;


    public long dirtyFlags = -1L;

    
    public ReceiptItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIdMap));
    }

    private ReceiptItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by InfoTextBinding's parameters; the eight TextViews are told
        // apart only by position, so the slot number on each line is what picks the view.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Always true, so a caller cannot tell from the result that the variable was ignored.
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
