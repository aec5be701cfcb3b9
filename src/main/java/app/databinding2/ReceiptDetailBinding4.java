/*
 * Binds a screen built from four included layouts and a set of id-mapped views, and routes taps on
 * closeButton and saveButton to a ReceiptDetailViewModel. Two PositionClickListener instances,
 * created with ids 1 and 2, lead into onItemClicked, which switches on that id and calls the view
 * model held at the moment of the click. Dirty bits 1, 2, 4 and 8 come from the four observed
 * included bindings, bit 16 from setViewModel and bit 32 from invalidateAll. executeBindings
 * attaches the listeners only when bit 32 is set, then flushes itemDetailBinding, sumBinding,
 * taxBinding and itemInfoBinding on every pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.PositionClickListener;

import com.aigestudio.wheelpicker.WheelPicker;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailViewModel;
import com.brilalin.sws.ui.FlexibleToolBar;

public class ReceiptDetailBinding4 extends ReceiptDetailBinding3 implements PositionClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Attached to saveButton; its id 2 makes onItemClicked call onSaveClick.
     */
    public final View.OnClickListener mBankClickListener;
    public final LinearLayout mApprInfo;
    public final LinearLayout mBottomMenu;
    /**
     * Attached to closeButton; its id 1 makes onItemClicked call onCloseClick.
     */
    public final View.OnClickListener mConfirmClickListener;
    public final RelativeLayout mReceiptRoot;
    /**
     * Bits 1, 2, 4 and 8 stand for local fields 0 to 3, 16 for the view model and 32 for full
     * invalidation.
     */
    public long mDirtyFlags;

    static {
        // 28 slots: indexes 1 to 4 are the parents of the included layouts, which land at 7 to 10
        // (for example the body layout at 7), and 11 to 27 come from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(1, new String[]{"activity_receipt_detail_accommodation"},
                new int[]{8}, new int[]{R.layout.activity_receipt_detail_accommodation});
        sIncludes.setIncludes(2, new String[]{"activity_receipt_detail_body"},
                new int[]{7}, new int[]{R.layout.activity_receipt_detail_body});
        sIncludes.setIncludes(3, new String[]{"activity_receipt_manager"},
                new int[]{9}, new int[]{R.layout.activity_receipt_manager});
        sIncludes.setIncludes(4, new String[]{"activity_photo"},
                new int[]{10}, new int[]{R.layout.activity_photo});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_main, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.main_receipt, 13);
        sViewsWithIds.put(R.id.ll_appr_info, 14);
        sViewsWithIds.put(R.id.tv_resolution, 15);
        sViewsWithIds.put(R.id.tv_compromise, 16);
        sViewsWithIds.put(R.id.tv_datetime, 17);
        sViewsWithIds.put(R.id.tv_card_deadline, 18);
        sViewsWithIds.put(R.id.tv_card_status, 19);
        sViewsWithIds.put(R.id.tv_card_name, 20);
        sViewsWithIds.put(R.id.tv_tax_type, 21);
        sViewsWithIds.put(R.id.iv_map_bottom_bg, 22);
        sViewsWithIds.put(R.id.lv_receipt_item_list, 23);
        sViewsWithIds.put(R.id.ll_bottom_menu, 24);
        sViewsWithIds.put(R.id.contain_picker, 25);
        sViewsWithIds.put(R.id.bank_picker, 26);
        sViewsWithIds.put(R.id.btn_confirm, 27);
    }


    public ReceiptDetailBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed as in sIncludes and sViewsWithIds.
    private ReceiptDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 4 matches the four cases in onFieldChange. Indexes 0, 5 and 6 appear in
        // neither table.
        super(bindingComponent, root, 4,
                (WheelPicker) bindings[26], (ImageButton) bindings[5],
                (TextView) bindings[27], (Button) bindings[6],
                (RelativeLayout) bindings[25], (LinearLayout) bindings[3],
                (ImageView) bindings[22], (LinearLayout) bindings[14],
                (LinearLayout) bindings[24], (LinearLayout) bindings[11],
                (LinearLayout) bindings[4], (RecyclerView) bindings[23], (LinearLayout) bindings[13],
                (HorizontalScrollBinding) bindings[10], (CropLayoutBinding) bindings[7],
                (ReceiptDetailBinding) bindings[8], (RecyclerTextBinding) bindings[9], (FlexibleToolBar) bindings[12],
                (TextView) bindings[18], (TextView) bindings[20], (TextView) bindings[19], (TextView) bindings[16],
                (TextView) bindings[17], (TextView) bindings[15], (TextView) bindings[21]);
        // -1 marks all bits dirty until invalidateAll, at the end of the constructor, sets exactly
        // bit 32.
        this.mDirtyFlags = -1L;
        this.closeButton.setTag(null);
        this.saveButton.setTag(null);
        this.bodyLayout.setTag(null);
        this.memoLayout.setTag(null);
        this.mReceiptRoot = (RelativeLayout) bindings[0];
        this.mReceiptRoot.setTag(null);
        this.mBottomMenu = (LinearLayout) bindings[1];
        this.mBottomMenu.setTag(null);
        this.mApprInfo = (LinearLayout) bindings[2];
        this.mApprInfo.setTag(null);
        this.setRootTag(root);
        // Both listeners are final and exist before invalidateAll requests the pass that attaches
        // them.
        this.mBankClickListener = new PositionClickListener(this, 2);
        this.mConfirmClickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first under the lock, then each child binding in turn outside it;
        // the first child with pending work ends the check.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.itemDetailBinding.hasPendingBindings()) {
            return true;
        } else if (this.sumBinding.hasPendingBindings()) {
            return true;
        } else if (this.taxBinding.hasPendingBindings()) {
            return true;
        } else {
            return this.itemInfoBinding.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 32, dropping any other bits; it is the only bit that changes a view in
            // executeBindings.
            this.mDirtyFlags = 32L;
        }

        // Each child is invalidated too, so a full rebind also covers the included layouts.
        this.itemDetailBinding.invalidateAll();
        this.sumBinding.invalidateAll();
        this.taxBinding.invalidateAll();
        this.itemInfoBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        boolean variableSet = true;
        // Id 82 is the only accepted variable; any other id returns false.
        if (82 == localFieldId) {
            this.setViewModel((ReceiptDetailViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(ReceiptDetailViewModel viewModel) {
        this.detailViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        // executeBindings does not test bit 16. Clicks still reach the new model because
        // onItemClicked reads detailViewModel at click time.
        this.notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id stands for one included binding and sets its own bit: 0 sets 1, 1
        // sets 2, 2 sets 4 and 3 sets 8. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                ReceiptDetailBinding accommodation = (ReceiptDetailBinding) object;
                return this.onChangeAccommodation(fieldId);
            case 1:
                HorizontalScrollBinding body = (HorizontalScrollBinding) object;
                return this.onChangeBody(fieldId);
            case 2:
                CropLayoutBinding photo = (CropLayoutBinding) object;
                return this.onChangePhoto(fieldId);
            case 3:
                RecyclerTextBinding manager = (RecyclerTextBinding) object;
                return this.onChangeManager(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeAccommodation(int fieldId) {
        // Only fieldId 0 counts as a change; the three handlers below follow the same rule, each
        // with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeBody(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangePhoto(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeManager(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during this pass set bits for the
            // next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Listeners are attached only when bit 32 is set, that is after construction or
        // invalidateAll. For example, flags 16 from setViewModel give 32 & 16 = 0, and the
        // listeners stay as they were attached.
        if ((32L & dirtyFlags) != 0L) {
            // closeButton gets the id-1 listener and saveButton the id-2 listener.
            this.closeButton.setOnClickListener(this.mConfirmClickListener);
            this.saveButton.setOnClickListener(this.mBankClickListener);
        }

        // Children are flushed on every pass, whichever bits were set.
        this.itemDetailBinding.executePendingBindings();
        this.sumBinding.executePendingBindings();
        this.taxBinding.executePendingBindings();
        this.itemInfoBinding.executePendingBindings();
    }

    @Override
    public final void onItemClicked(int callbackId, View viewSrc) {
        boolean localReference;
        // Ids other than 1 and 2 match no case and do nothing.
        switch (callbackId) {
            case 1:
                Object receiver = this.detailViewModel;
                // A null model, for example before setViewModel, makes the click a no-op.
                localReference = (receiver != null);
                if (localReference) {
                    ((ReceiptDetailViewModel) receiver).onCloseClick();
                }
                break;
            case 2:
                receiver = this.detailViewModel;
                localReference = (receiver != null);
                if (localReference) {
                    ((ReceiptDetailViewModel) receiver).onSaveClick();
                }
                break;
        }
    }
}
