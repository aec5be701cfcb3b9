/*
 * Binds a receipt detail layout of labels, row layouts, a shadowed crop image and a loading image,
 * with no variables and nothing observed. mapBindings fills 27 slots, slot 0 for the root and 1 to
 * 26 from viewIdMap, and the constructor passes slots 1 to 26 to CropLayoutBinding in that class's
 * parameter order while keeping the root here. Binding work is limited to dirtyFlags:
 * invalidateAll sets it to 1, executeBindings resets it to 0, and hasPendingBindings reports
 * whether it is non-zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.ui.CropImageView;
import com.telvavia.bizplay.comm.ui.ShadowLayout;

public class ReceiptDetailBinding5 extends CropLayoutBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    /**
     * Each id maps to the slot the constructor later casts; for example iv_attach_photo is slot
     * 24, read as the CropImageView.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 makes the binding pending until the first executeBindings.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        viewIdMap.put(R.id.tv_product, 1);
        viewIdMap.put(R.id.tv_amount, 2);
        viewIdMap.put(R.id.card_receipt_content, 3);
        viewIdMap.put(R.id.tv_business_number, 4);

        viewIdMap.put(R.id.tv_sectors, 5);
        viewIdMap.put(R.id.tv_approval_number, 6);
        viewIdMap.put(R.id.tv_transaction_type, 7);

        viewIdMap.put(R.id.tv_supply_amount, 8);
        viewIdMap.put(R.id.tv_vat_amount, 9);
        viewIdMap.put(R.id.tv_service_charge, 10);

        viewIdMap.put(R.id.other_receipt_content, 11);
        viewIdMap.put(R.id.tv_biz_nm, 12);

        viewIdMap.put(R.id.tv_using_date, 13);
        viewIdMap.put(R.id.ll_provide_amount, 14);
        viewIdMap.put(R.id.tv_provide_amount, 15);

        viewIdMap.put(R.id.ll_tax_amount, 16);
        viewIdMap.put(R.id.tv_tax_amount, 17);
        viewIdMap.put(R.id.ll_oversea_tax, 18);

        viewIdMap.put(R.id.tv_oversea_tax, 19);
        viewIdMap.put(R.id.ll_fx_rate, 20);
        viewIdMap.put(R.id.tv_fx_rate, 21);

        viewIdMap.put(R.id.ll_attach_photo, 22);
        viewIdMap.put(R.id.shadow, 23);
        viewIdMap.put(R.id.iv_attach_photo, 24);

        viewIdMap.put(R.id.iv_loading, 25);
        viewIdMap.put(R.id.tv_attach_photo, 26);


    }

    public ReceiptDetailBinding5(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 27 slots: the root plus the 26 ids in viewIdMap.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 27, includes, viewIdMap));
    }

    private ReceiptDetailBinding5(DataBindingComponent _bindingComponent, View _root, Object[] views) {
        // Order follows the super constructor, not slot numbers: slot 3 comes first, then 24, 25,
        // 22 and so on, and every TextView argument is matched by position, so a wrong index still
        // compiles but puts text in a different label.
        super(_bindingComponent, _root, 0, (LinearLayout) views[3],
                (CropImageView) views[24], (ImageView) views[25], (LinearLayout) views[22],
                (LinearLayout) views[20], (LinearLayout) views[18], (LinearLayout) views[14],
                (LinearLayout) views[16], (LinearLayout) views[11], (ShadowLayout) views[23],
                (TextView) views[2], (TextView) views[6], (TextView) views[26],
                (TextView) views[12], (TextView) views[4], (TextView) views[21],
                (TextView) views[19], (TextView) views[1], (TextView) views[15],
                (TextView) views[5], (TextView) views[10], (TextView) views[8],
                (TextView) views[17], (TextView) views[7], (TextView) views[13],
                (TextView) views[9]);
        // The root is not passed to the superclass, so its reference is kept in this class.
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Returns true for every id, including ones this layout never uses.
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
