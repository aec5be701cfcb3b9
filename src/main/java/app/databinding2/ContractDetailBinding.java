/*
 * Binds a layout of one root and twenty-four id-mapped rows and text views to the fields of
 * ReceiptDetailBinding6; it binds no variables or expressions. The public constructor has
 * mapBindings walk the root and fill a 25-slot array, with slot 0 holding the root and slots 1 to
 * 24 holding the views listed in viewsWithIds. The private constructor casts each slot and passes
 * it to the superclass. After that, invalidateAll, hasPendingBindings and executeBindings only
 * move dirtyFlags between one set bit and zero, so a rebind changes nothing on screen.
 */
package app.databinding2;

import android.view.View;

public class ContractDetailBinding extends ReceiptDetailBinding6 {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // Maps each view id to the slot that mapBindings fills for it, and each slot number must
        // match an index cast in the private constructor; for example, tv_refund_amt goes to slot
        // 20 and is read back as bindings[20].
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.telvavia.bizplay.R.id.ln_info, 1);
        viewsWithIds.put(com.telvavia.bizplay.R.id.tv_info, 2);
        viewsWithIds.put(com.telvavia.bizplay.R.id.tv_info_date, 3);
        viewsWithIds.put(com.telvavia.bizplay.R.id.ln_detail, 4);
        viewsWithIds.put(com.telvavia.bizplay.R.id.tv_start_date, 5);
        viewsWithIds.put(com.telvavia.bizplay.R.id.tv_end_date, 6);
        viewsWithIds.put(com.telvavia.bizplay.R.id.ln_country, 7);
        viewsWithIds.put(com.telvavia.bizplay.R.id.tv_country, 8);
        viewsWithIds.put(com.telvavia.bizplay.R.id.ln_customer_name, 9);
        viewsWithIds.put(com.telvavia.bizplay.R.id.tv_customer_name, 10);
        viewsWithIds.put(com.telvavia.bizplay.R.id.ln_division, 11);
        viewsWithIds.put(com.telvavia.bizplay.R.id.tv_division, 12);
        viewsWithIds.put(com.telvavia.bizplay.R.id.ln_subscription, 13);
        viewsWithIds.put(com.telvavia.bizplay.R.id.tv_subscription, 14);
        viewsWithIds.put(com.telvavia.bizplay.R.id.ln_cancel_request, 15);
        viewsWithIds.put(com.telvavia.bizplay.R.id.tv_cancel_request, 16);
        viewsWithIds.put(com.telvavia.bizplay.R.id.ln_cancel_refund, 17);
        viewsWithIds.put(com.telvavia.bizplay.R.id.tv_cancel_refund, 18);
        viewsWithIds.put(com.telvavia.bizplay.R.id.ln_refund_amt, 19);
        viewsWithIds.put(com.telvavia.bizplay.R.id.tv_refund_amt, 20);
        viewsWithIds.put(com.telvavia.bizplay.R.id.ln_cancel_date, 21);
        viewsWithIds.put(com.telvavia.bizplay.R.id.tv_cancel_date, 22);
        viewsWithIds.put(com.telvavia.bizplay.R.id.ln_cancel_refund_date, 23);
        viewsWithIds.put(com.telvavia.bizplay.R.id.tv_cancel_refund_date, 24);
    }

    public ContractDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 25 is one more than the highest slot, 24, because slot 0 is reserved for the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includes, viewsWithIds));
    }

    private ContractDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor, and each cast throws
        // ClassCastException if the layout changes that view's type. The 0 is the number of
        // observable fields this binding tracks.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[14]
        );
        // Resets this view's tag to null once the views have been mapped.
        this.seventhRow.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // Runs after the field initializer has set dirtyFlags to all ones, narrows it to the
        // single bit 0x1, and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses, and any nonzero value makes
                // hasPendingBindings return true until executeBindings runs.
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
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
        // Accepts every variable id and stores nothing, so callers get true for any input.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a rebind only clears the pending flags.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
