/*
 * Binds a receipt detail layout that ends in a web view map. The public constructor has
 * mapBindings fill fifteen slots: the root LinearLayout goes in slot 0 and the table's fourteen
 * ids in slots 1 to 14. The private constructor hands them to WebviewBinding in that class's
 * parameter order. No binding variables exist: setVariable reports every id as set, and
 * executeBindings only clears the single dirty bit 0x1 that invalidateAll raises.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.utils.BizWebview;

public class ReceiptMapBinding extends WebviewBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_receipt_start, 1);
        viewsWithIds.put(R.id.tv_date, 2);
        viewsWithIds.put(R.id.tv_receipt_end, 3);
        viewsWithIds.put(R.id.tv_reserve_date, 4);
        viewsWithIds.put(R.id.tv_payment_amount, 5);
        viewsWithIds.put(R.id.tv_user, 6);
        viewsWithIds.put(R.id.tv_train_type, 7);
        viewsWithIds.put(R.id.tv_reservation_detail, 8);
        viewsWithIds.put(R.id.tv_reservation_detail_sub, 9);
        viewsWithIds.put(R.id.tv_ticket_number, 10);
        viewsWithIds.put(R.id.ll_divider, 11);
        viewsWithIds.put(R.id.ln_map_wrapper, 12);
        viewsWithIds.put(R.id.wv_receipt_map, 13);
        viewsWithIds.put(R.id.wv_map_loading, 14);
    }

    /**
     * The root LinearLayout from slot 0, which is also the second view given to the superclass.
     */
    public final LinearLayout ln_map;
    public ReceiptMapBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15,
                includes, viewsWithIds));
    }

    // Views are mapped once and handed to the superclass in layout order
    private ReceiptMapBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match the type of the view in that slot of the inflated layout, or
        // construction throws ClassCastException. For example, slot 13 must be a BizWebview and
        // slot 14 an ImageView.
        super(bindingComponent, view, 0
        , (ImageView) bindings[11], (LinearLayout) bindings[0], (FrameLayout) bindings[12],
        (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3],
        (TextView) bindings[1], (TextView) bindings[8], (TextView) bindings[9],
        (TextView) bindings[4], (TextView) bindings[10], (TextView) bindings[7],
        (TextView) bindings[6], (ImageView) bindings[14], (BizWebview) bindings[13]);
        this.ln_map = (LinearLayout) bindings[0];

        // Clears the root's tag before setRootTag stores this binding on it.
        ln_map.setTag(null);

        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
            // One bit is enough since no variable flags exist here. hasPendingBindings stays true
            // until executeBindings zeroes it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
