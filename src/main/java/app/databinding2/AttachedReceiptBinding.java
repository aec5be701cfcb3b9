/*
 * Binds a receipt-list screen made of a root linear layout, a toolbar, a list view and one text
 * view that summarizes the attached receipts. Assigning the view model through setAttachment, or
 * through setVariable with id 62, sets dirty bit 1 and requests a rebind, and invalidateAll sets
 * bit 2. executeBindings takes and clears the dirty bits under the instance lock. If either bit
 * was set, it rebuilds the summary text from the model's receipt count and total amount.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import com.brilalin.sws.ui.FlexibleToolBar;

import app.document.list.AttachedReceiptViewModel;
import app.receipt.card.CardApprovalRecord;

import java.util.ArrayList;

public class AttachedReceiptBinding extends ListToolbarBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    static {
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 and 1 are not in
        // this map; the constructor reads them by index and clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.lv_attached_receipt, 3);
    }

    public final TextView textpage;
    public AttachedReceiptBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 4 slots, covering the indices 0 to 3 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AttachedReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ListView) bindings[3],
                (FlexibleToolBar) bindings[2]);
        // Slot 1 also goes to the superclass above, so this field and the superclass's text view
        // refer to the same view.
        this.textpage = (TextView) bindings[1];

        this.textpage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setAttachment(AttachedReceiptViewModel v) {
        this.vm = v;
        // Locking on this keeps the bit update from interleaving with the read-and-clear in
        // executeBindings.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int var, Object val) {
        boolean success = true;
        switch (var) {
            case 62 :
                setAttachment((AttachedReceiptViewModel) val);
                break;
            default:
                success = false;
                break;
        }
        return success;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock. Bits that another thread sets after
            // this point stay in mDirtyFlags, so hasPendingBindings reports them for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AttachedReceiptViewModel viewModel = this.vm;
        ArrayList<CardApprovalRecord> viewModelParseReceiptsViewTextpageResourcesGetString2ParseReceipts2 = null;
        String viewModelParseReceiptsViewTextpageResourcesGetString3Str = null;

        // Mask 3 covers bit 1, set by setAttachment, and bit 2, set by invalidateAll.
        if ((dirtyFlags & 3) != 0) {
                String viewModelTotalAmount4;
                if (viewModel != null) {
                    viewModelParseReceiptsViewTextpageResourcesGetString2ParseReceipts2 = viewModel.parseReceipts();
                    viewModelTotalAmount4 = viewModel.getTotalAmount();
                } else {
                    viewModelTotalAmount4 = null;
                }

                // A null model or a null list gives a count of 0, so the string still formats. A
                // model with 3 receipts and total "12,000" yields getString(attached_receipt_01,
                // 3, "12,000"), while a null model yields (0, null).
                int viewModelParseReceiptsViewTextpageResourcesGetString2 = viewModelParseReceiptsViewTextpageResourcesGetString2ParseReceipts2 != null
                        ? viewModelParseReceiptsViewTextpageResourcesGetString2ParseReceipts2.size()
                        : 0;

                viewModelParseReceiptsViewTextpageResourcesGetString3Str = this.textpage.getResources().getString(R.string.attached_receipt_01,
                        viewModelParseReceiptsViewTextpageResourcesGetString2, viewModelTotalAmount4);

        }
        if ((dirtyFlags & 3) != 0) {
            b.h.l.f_2.a(this.textpage, (CharSequence) viewModelParseReceiptsViewTextpageResourcesGetString3Str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs, because executeBindings treats bit 2 the same as
                // bit 1.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
