/*
 * Binds the receipt-creation layout and forwards four view clicks to the ReceiptViewModel held in
 * receiptViewModel. The constructor maps the 28 view slots once and hands them to
 * ReceiptBaseBinding. It then clears the slot tags and calls invalidateAll, which sets dirty bit
 * 0x2 and requests a rebind. executeBindings attaches the listeners only while that bit is
 * pending. setViewModel marks bit 1, but no view reads the model; each click looks the model up
 * when it happens. mDirtyFlags is shared by these methods, and every method that touches it does
 * so under the object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.PositionClickListener;
import app.receipt.create.listeners.ReceiptViewModel;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.ui.ShadowLayout;
import com.brilalin.sws.ui.FlexibleToolBar;

public class CreateReceiptBinding extends ReceiptBaseBinding implements PositionClickListener.ClickCallback {
    /**
     * Null because this layout maps no included layouts.
     */
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, filling slots 5 to 27. Slots 0 to 4
     * have no entry, so mapBindings finds them through their view tags, which the constructor
     * clears afterwards.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.create_receipt_toolbar, 5);
        sViewsWithIds.put(R.id.et_mest_nm, 6);
        sViewsWithIds.put(R.id.ll_foreign, 7);
        sViewsWithIds.put(R.id.rl_spinner_wrapper_fc, 8);
        sViewsWithIds.put(R.id.mySpinner_fc, 9);
        sViewsWithIds.put(R.id.etForeignCry, 10);
        sViewsWithIds.put(R.id.etExchangeRate, 11);
        sViewsWithIds.put(R.id.et_tx_amt2, 12);
        sViewsWithIds.put(R.id.ll_korean, 13);
        sViewsWithIds.put(R.id.et_tx_amt1, 14);
        sViewsWithIds.put(R.id.ln_supply, 15);
        sViewsWithIds.put(R.id.et_supl_amt, 16);
        sViewsWithIds.put(R.id.v_supply, 17);
        sViewsWithIds.put(R.id.ln_tax, 18);
        sViewsWithIds.put(R.id.spinner_tax, 19);
        sViewsWithIds.put(R.id.et_tax_amt, 20);
        sViewsWithIds.put(R.id.v_tax, 21);
        sViewsWithIds.put(R.id.wrapper_ll_addImage, 22);
        sViewsWithIds.put(R.id.ll_photo_item, 23);
        sViewsWithIds.put(R.id.iv_loading, 24);
        sViewsWithIds.put(R.id.shadow1, 25);
        sViewsWithIds.put(R.id.iv_photo, 26);
        sViewsWithIds.put(R.id.btn_delete, 27);
    }

    /**
     * One listener per clickable view, each built with the index that onItemClicked switches on.
     */
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener4;
    /**
     * Dirty bits: 0x2 means the listeners must be attached, and bit 1 marks a newly set view
     * model. The field starts at -1 (every bit set) until invalidateAll in the constructor
     * replaces it with 0x2.
     */
    public long mDirtyFlags = -1;

    /**
     * The layout root in slot 0, kept in its own field and also passed to the superclass.
     */
    public final LinearLayout closeButton;
    public CreateReceiptBinding(DataBindingComponent bindingComponent, View view) {
        // 28 is the slot count, one more than the highest index 27 used in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 28, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor
    private CreateReceiptBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes 0 local observable fields, which is why onFieldChange has nothing to handle. Each
        // slot is cast to the type expected at its argument position, so changing a slot index
        // without changing its cast fails with ClassCastException during construction.
        super(bindingComponent, view, 0,
                (ImageButton) bindings[3],
                (ImageView) bindings[27],
                (Button) bindings[4],
                (FlexibleToolBar) bindings[5],
                (EditText) bindings[11],
                (EditText) bindings[10],
                (EditText) bindings[6],
                (EditText) bindings[16],
                (EditText) bindings[20],
                (EditText) bindings[14],
                (EditText) bindings[12],
                (ImageView) bindings[24],
                (ImageView) bindings[26],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[23],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[18],
                (Spinner) bindings[9],
                (LinearLayout) bindings[0],
                (RelativeLayout) bindings[8],
                (ShadowLayout) bindings[25],
                (Spinner) bindings[19],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (View) bindings[17],
                (View) bindings[21],
                (LinearLayout) bindings[22]);
        this.closeButton = (LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find slots 0 to 4. setRootTag
        // then tags the root with this binding.
        this.backButton.setTag(null);
        this.submitButton.setTag(null);
        this.closeButton.setTag(null);
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(view);
        // Index n selects case n in onItemClicked. In executeBindings, listeners 1 to 4 go on
        // titleText, hintText, backButton and submitButton.
        clickListener4 = new PositionClickListener(this, 4);
        clickListener2 = new PositionClickListener(this, 2);
        clickListener1 = new PositionClickListener(this, 1);
        clickListener3 = new PositionClickListener(this, 3);

        // Must come after the listeners are built, because the pass it schedules is what attaches
        // them.
        invalidateAll();
    }

    /**
     * Reads receiptViewModel at click time, so a model set after the listeners were attached is
     * still used. With no model, or an index outside 1 to 4, the click does nothing. Example:
     * tapping submitButton fires listener 4, which reaches case 4 and calls submit().
     */
    @Override
    public final void onItemClicked(int index, View v) {
        boolean viewModelNotNull = false;
        switch (index) {
            case 1: {
                ReceiptViewModel viewModel = this.receiptViewModel;
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.showBizPopup();
                }
                break;
            }
            case 2: {
                ReceiptViewModel viewModel = this.receiptViewModel;
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.pickDate();
                }
                break;
            }
            case 3: {
                ReceiptViewModel viewModel = this.receiptViewModel;
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.triggerDialog();
                }
                break;
            }
            case 4: {
                ReceiptViewModel viewModel = this.receiptViewModel;
                viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.submit();
                }
                break;
            }
        }
    }

    /**
     * Stores the model, sets bit 1, notifies id 79 and requests a rebind. executeBindings acts
     * only on bit 0x2, so this pass leaves the listeners as they are; the new model takes effect
     * on the next click.
     */
    public void setViewModel(ReceiptViewModel ReceiptViewModel) {
        this.receiptViewModel = ReceiptViewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    /**
     * Accepts only variable id 79, the same id setViewModel notifies. Any other id returns false
     * with nothing changed, and a value that is not a ReceiptViewModel throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (79 == variableId) {
            setViewModel((ReceiptViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are registered, so every change report is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags in one locked step, so bits set by another thread during the
     * pass are kept for the next one. Example: after construction the flags are 0x2, 0x2 & 0x2 is
     * nonzero, and all four listeners are set. A later pass with only bit 1 (0x1 & 0x2 == 0)
     * changes nothing.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Bit 0x2 is set by invalidateAll(); listeners are attached only then
            this.backButton.setOnClickListener(this.clickListener3);
            this.submitButton.setOnClickListener(this.clickListener4);
            this.titleText.setOnClickListener(this.clickListener1);
            this.hintText.setOnClickListener(this.clickListener2);
        }
    }

    /**
     * Reports true while any bit is set, including bit 1 from setViewModel, even though that bit
     * binds nothing.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs, so any pending bit 1 is dropped. It then schedules a pass that
     * reattaches every listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
