/*
 * Binds a receipt form with merchant name, date, a foreign-currency spinner, currency,
 * exchange-rate and amount fields, and an attached-image area. The public constructor lets
 * mapBindings find the thirteen id-mapped views plus the root in a fourteen-slot array. The
 * private one hands them to FormBinding in that class's parameter order. No variables are bound:
 * setVariable accepts anything without storing it, and executeBindings only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

public class ForeignReceiptBinding extends FormBinding {
	
	public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers for mapBindings; the ids take slots 1 to 13 and the root takes slot 0, which is
     * why the array size passed below is 14.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    static {
        
        viewIdMap.put(R.id.txtBizName, 1);
        viewIdMap.put(R.id.txtDate, 2);
        viewIdMap.put(R.id.et_mest_nm, 3);
        viewIdMap.put(R.id.ll_foreign, 4);
        viewIdMap.put(R.id.rl_spinner_wrapper_fc, 5);
        viewIdMap.put(R.id.mySpinner_fc, 6);
        viewIdMap.put(R.id.etForeignCry, 7);
        viewIdMap.put(R.id.etExchangeRate, 8);
        viewIdMap.put(R.id.et_tx_amt2, 9);
        viewIdMap.put(R.id.wrapper_ll_addImage, 10);
        viewIdMap.put(R.id.fl_recieptImage, 11);
        viewIdMap.put(R.id.iv_delete, 12);
        viewIdMap.put(R.id.iv_loading, 13);
    }
    
    
    // views
    public final LinearLayout rootLayout;


    public long dirtyFlags = -1L;

    
    public ForeignReceiptBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewIdMap));
    }

    private ForeignReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four EditTexts and other same-typed views are passed by position, so swapping two of
        // them still compiles but binds the wrong view. The list follows FormBinding's parameters,
        // for example the exchange rate (slot 8) comes before the currency field (slot 7).
        super(bindingComponent, root, 0
            , (EditText) bindings[8]
            , (EditText) bindings[7]
            , (EditText) bindings[3]
            , (EditText) bindings[9]
            , (FrameLayout) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[4]
            , (Spinner) bindings[6]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[10]
            );
        this.rootLayout = (LinearLayout) bindings[0];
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
        // Returns true for every id, so callers see any variable as accepted though nothing is
        // kept or rebound.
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
