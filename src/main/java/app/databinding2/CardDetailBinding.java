/*
 * Binds the card-detail layout, a root holding info, detail and several label/value rows.
 * mapBindings fills 24 slots, slot 0 for the root and slots 1 to 23 for the views keyed in
 * viewsWithIds, and the private constructor passes them to SummaryBindingBase. No expressions are
 * bound; dirtyFlags alone records whether a rebind is pending. invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the binding's lock.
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

public class CardDetailBinding extends SummaryBindingBase {

    /**
     * Included layouts
     */
    public static final IncludedLayouts includes = null;
    /**
     * Slot numbers pair each row with its text, e.g. ln_product at 10 and tv_product at 11; the
     * constructor reads each view back by this index.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {

        viewsWithIds.put(R.id.ln_info, 1);
        viewsWithIds.put(R.id.tv_info, 2);
        viewsWithIds.put(R.id.tv_info_date, 3);
        viewsWithIds.put(R.id.ln_detail, 4);
        viewsWithIds.put(R.id.tv_departure, 5);
        viewsWithIds.put(R.id.tv_departure_time, 6);
        viewsWithIds.put(R.id.tv_date, 7);
        viewsWithIds.put(R.id.tv_arrival, 8);
        viewsWithIds.put(R.id.tv_arrival_time, 9);
        viewsWithIds.put(R.id.ln_product, 10);
        viewsWithIds.put(R.id.tv_product, 11);
        viewsWithIds.put(R.id.ln_source, 12);
        viewsWithIds.put(R.id.tv_source, 13);
        viewsWithIds.put(R.id.ln_group_nm, 14);
        viewsWithIds.put(R.id.tv_group_nm, 15);
        viewsWithIds.put(R.id.ln_use, 16);
        viewsWithIds.put(R.id.tv_use, 17);
        viewsWithIds.put(R.id.ln_start_point, 18);
        viewsWithIds.put(R.id.tv_start_point, 19);
        viewsWithIds.put(R.id.ln_end_point, 20);
        viewsWithIds.put(R.id.tv_end_point, 21);
        viewsWithIds.put(R.id.ln_appr_no, 22);
        viewsWithIds.put(R.id.tv_appr_no, 23);
    }
    /**
     * Starts with every bit set and becomes 1 once the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;
    public CardDetailBinding(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View root) {

        // 24 is one more than the highest slot, 23, leaving slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, includes, viewsWithIds));
    }

    private CardDetailBinding(DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        // The root at slot 0 goes to the base among the row views and is also kept in rootLayout
        // below, so both refer to the same LinearLayout.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[22] //ln_appr_no
                , (LinearLayout) bindings[4] //ln_detail
                , (LinearLayout) bindings[20] //ln_end_point
                , (LinearLayout) bindings[14] //ln_group_nm
                , (LinearLayout) bindings[1] //ln_info
                , (LinearLayout) bindings[0] //root
                , (LinearLayout) bindings[10] //ln_product
                , (LinearLayout) bindings[12] //ln_source
                , (LinearLayout) bindings[18] //ln_start_point
                , (LinearLayout) bindings[16] //ln_use
                , (TextView) bindings[23] //tv_appr_no
                , (TextView) bindings[8] //tv_arrival
                , (TextView) bindings[9] //tv_arrival_time
                , (TextView) bindings[7] //tv_date
                , (TextView) bindings[5] //tv_departure
                , (TextView) bindings[6] //tv_departure_time
                , (TextView) bindings[21] //tv_end_point
                , (TextView) bindings[15] //tv_group_nm
                , (TextView) bindings[2] //tv_info
                , (TextView) bindings[3] //tv_info_date
                , (TextView) bindings[11] //tv_product
                , (TextView) bindings[13] //tv_source
                , (TextView) bindings[19] //tv_start_point
                , (TextView) bindings[17] //tv_use
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag mapBindings used to find the root.
        this.rootLayout.setTag(null);

        // Links the root view back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and value without checking or storing it, so setting any
        // variable on this layout reports success and changes nothing.
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 observed fields, so no field change is ever handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is all a rebind does.
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until the scheduled rebind runs
            // executeBindings.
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
