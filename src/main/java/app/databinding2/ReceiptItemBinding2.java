/*
 * Locates a receipt item's root layout and sixteen named views and hands them to CropBinding,
 * without binding any data to them. setVariable accepts only id 82, and executeBindings only
 * clears the dirty flags. Nothing in this class writes to the texts, images or check box.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.telvavia.bizplay.R;

import app.receipt.card.CardApprovalRecord;

public class ReceiptItemBinding2 extends CropBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each of the sixteen ids fills one slot, 1 to 16, of the seventeen-entry bindings array. Slot
     * 0 is the root RelativeLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bg_receipt, 1);
        sViewsWithIds.put(R.id.ll_body, 2);
        sViewsWithIds.put(R.id.chk_receipt, 3);
        sViewsWithIds.put(R.id.tv_receipt_name, 4);
        sViewsWithIds.put(R.id.tv_receipt_amount, 5);
        sViewsWithIds.put(R.id.tv_receipt_content, 6);
        sViewsWithIds.put(R.id.iv_receipt_status, 7);
        sViewsWithIds.put(R.id.tv_receipt_date, 8);
        sViewsWithIds.put(R.id.tv_receipt_nick_name, 9);
        sViewsWithIds.put(R.id.tran_kind_container, 10);
        sViewsWithIds.put(R.id.tv_receipt_tran_kind_nm, 11);
        sViewsWithIds.put(R.id.tv_receipt_status, 12);
        sViewsWithIds.put(R.id.image_container, 13);
        sViewsWithIds.put(R.id.iv_receipt_image, 14);
        sViewsWithIds.put(R.id.iv_loading, 15);
        sViewsWithIds.put(R.id.iv_receipt_arrow, 16);
    }
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout mboundView0;

    public ReceiptItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, sViewsWithIds));
    }
    private ReceiptItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows CropBinding's constructor, not the slot numbers: slot 1 comes
        // first and slot 13 third. Reordering either list must keep each cast paired with the
        // right parameter.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (com.telvavia.bizplay.comm.ui.CropImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag on the root view after it has been located.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets bit 0x2. Because executeBindings ignores the bits, this only
                // makes hasPendingBindings true until the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 82 returns true. An object that is not a CardApprovalRecord throws ClassCastException
        // here rather than returning false.
        if (82 == variableId) {
            // the record is only type-checked, nothing is bound from it
            CardApprovalRecord data = (CardApprovalRecord) variable;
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
        // Resetting the flags to 0 is the whole rebind; it ends the pending state that
        // invalidateAll started.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
