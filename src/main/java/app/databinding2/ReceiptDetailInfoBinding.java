/*
 * Maps the receipt-detail layout's fuel, traffic and business-trip sections into twenty-five view
 * slots and passes them to the superclass. Apart from clearing the container's tag, it binds no
 * data. The dirty-flag methods only record whether invalidateAll has been called since the last
 * executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;

public class ReceiptDetailInfoBinding extends BaseReceiptDetailBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Slots 1–24 come from these ids. Slot 0 is not listed and is filled by mapBindings from the
     * layout's root.
     */
    public static final SparseIntArray viewIndexById;
    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.ln_biz_fuel_info, 1);
        viewIndexById.put(R.id.tv_route_info_fuel, 2);
        viewIndexById.put(R.id.tv_fuel_type_distance, 3);
        viewIndexById.put(R.id.ll_fuel_items, 4);
        viewIndexById.put(R.id.ll_fuel_items_append, 5);
        viewIndexById.put(R.id.tv_settle_amt_biz_fuel, 6);
        viewIndexById.put(R.id.ln_biz_traffic_info, 7);
        viewIndexById.put(R.id.tv_route_info, 8);
        viewIndexById.put(R.id.ll_traffic_items, 9);
        viewIndexById.put(R.id.ll_traffic_items_append, 10);
        viewIndexById.put(R.id.tv_settle_amt_traffic, 11);
        viewIndexById.put(R.id.ln_biz_trip_info, 12);
        viewIndexById.put(R.id.ln_base_amt, 13);
        viewIndexById.put(R.id.tv_base_amt_title, 14);
        viewIndexById.put(R.id.tv_base_amt, 15);
        viewIndexById.put(R.id.ln_biz_trip, 16);
        viewIndexById.put(R.id.ln_fr_curr, 17);
        viewIndexById.put(R.id.tv_fr_curr_amt_title, 18);
        viewIndexById.put(R.id.tv_foreign_currency_amt, 19);
        viewIndexById.put(R.id.ln_exchange_rate, 20);
        viewIndexById.put(R.id.tv_exchange_rate_title, 21);
        viewIndexById.put(R.id.tv_exchange_rate, 22);
        viewIndexById.put(R.id.ln_view_trip, 23);
        viewIndexById.put(R.id.tv_settle_amt_trip, 24);
    }

    public ReceiptDetailInfoBinding(DataBindingComponent bindingComponent, View view) {
        // 25 slots: index 0 plus the 24 ids above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 25, includedLayouts, viewIndexById));
    }

    private ReceiptDetailInfoBinding(DataBindingComponent bindingComponent, View view,
                                     Object[] objects) {
        // Argument order follows the superclass constructor, not slot order. Swapping two
        // arguments of the same type would still compile but would bind the wrong view to a field.
        super(bindingComponent, view, 0, (LinearLayout) objects[4], (LinearLayout) objects[5], (LinearLayout) objects[9], (LinearLayout) objects[10], (LinearLayout) objects[13], (LinearLayout) objects[1], (LinearLayout) objects[7], (LinearLayout) objects[16], (LinearLayout) objects[12], (LinearLayout) objects[0], (LinearLayout) objects[20], (LinearLayout) objects[17], (LinearLayout) objects[23], (TextView) objects[15], (TextView) objects[14], (TextView) objects[22], (TextView) objects[21], (TextView) objects[19], (TextView) objects[18], (TextView) objects[3], (TextView) objects[8], (TextView) objects[2], (TextView) objects[6], (TextView) objects[11], (TextView) objects[24]);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for every variable id without storing the value, so callers see every
        // variable as accepted.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no bound values, so a binding pass only clears the flags; after it,
            // hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 and schedules a rebind. The constructor calls this, so the binding starts
            // out pending.
            this.dirtyFlags = 1;
        }
        super.requestRebind();
    }
}
