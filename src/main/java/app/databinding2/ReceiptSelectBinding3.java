/*
 * Wires a receipt-type selection dialog. Six menu rows each get a click listener that carries a
 * fixed position. onItemClicked turns that position into a ReceiptSelectViewModel.Menu value and
 * passes it to selectMenu on the bound dialog's view model. Listeners are attached only during a
 * binding pass after invalidateAll, and the bound dialog is read when a click happens, not when
 * the binding runs. Dirty bits: 1 dialog set, 4 full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.receipt.menu.ReceiptSelectDialog;
import app.ui.listener.PositionClickListener;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.menu.ReceiptSelectViewModel;

public class ReceiptSelectBinding3 extends ReceiptSelectBinding2 implements PositionClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Only the photo item and the loading image need id lookups (slots 7 and 8). Slots 0–6 hold
     * the root frame and six LinearLayouts found through the layout's binding tags.
     */
    public static final SparseIntArray viewIndexById;
    public final FrameLayout rootFrame;
    public final View.OnClickListener photoListener;
    public final View.OnClickListener gasolineListener;
    public final View.OnClickListener travelListener;
    public final View.OnClickListener trafficListener;
    public final View.OnClickListener otherListener;
    public final View.OnClickListener currencyListener;
    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.ll_photo_item, 7);
        viewIndexById.put(R.id.iv_loading, 8);
    }

    public ReceiptSelectBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, includedLayouts, viewIndexById));
    }

    private ReceiptSelectBinding3(DataBindingComponent bindingComponent, View view,
                                  Object[] objects) {
        super(bindingComponent, view, 0, (ImageView) objects[8], (LinearLayout) objects[7], (LinearLayout) objects[2], (LinearLayout) objects[5], (LinearLayout) objects[1], (LinearLayout) objects[6], (LinearLayout) objects[4], (LinearLayout) objects[3]);
        this.rootFrame = (FrameLayout) objects[0];
        this.rootFrame.setTag(null);
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.layoutThird.setTag(null);
        this.layoutFourth.setTag(null);
        this.layoutFifth.setTag(null);
        this.layoutSixth.setTag(null);
        setRootTag(view);
        // Position for each listener: other 1, currency 2, travel 3, traffic 4, gasoline 5, photo
        // 6. onItemClicked relies on these exact numbers.
        this.photoListener = new PositionClickListener(this, 6);
        this.gasolineListener = new PositionClickListener(this, 5);
        this.travelListener = new PositionClickListener(this, 3);
        this.trafficListener = new PositionClickListener(this, 4);
        this.otherListener = new PositionClickListener(this, 1);
        this.currencyListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only invalidateAll sets bit 4. Rows are paired with listeners by field, not by position.
        // For example, a tap on layoutSecond goes through gasolineListener (position 5) and
        // selects Menu.Gasoline, while layoutFourth leads to Menu.Photo.
        if ((dirtyFlags & 4) != 0) {
            this.layoutFirst.setOnClickListener(this.currencyListener);
            this.layoutSecond.setOnClickListener(this.gasolineListener);
            this.layoutThird.setOnClickListener(this.otherListener);
            this.layoutFourth.setOnClickListener(this.photoListener);
            this.layoutFifth.setOnClickListener(this.trafficListener);
            this.layoutSixth.setOnClickListener(this.travelListener);
        }
    }

    @Override
    public final void onItemClicked(int position, View v) {
        boolean z = true;
        ReceiptSelectDialog receiptSelectDialog;
        switch (position) {
            case 1:
                receiptSelectDialog = this.viewModel;
                if (receiptSelectDialog == null) {
                    z = false;
                }
                if (z) {
                    receiptSelectDialog.viewModel.selectMenu(ReceiptSelectViewModel.Menu.Other);
                }
                return;
            case 2:
                receiptSelectDialog = this.viewModel;
                if (receiptSelectDialog == null) {
                    z = false;
                }
                if (z) {
                    receiptSelectDialog.viewModel.selectMenu(ReceiptSelectViewModel.Menu.Currency);
                }
                return;
            case 3:
                receiptSelectDialog = this.viewModel;
                if (receiptSelectDialog == null) {
                    z = false;
                }
                if (z) {
                    receiptSelectDialog.viewModel.selectMenu(ReceiptSelectViewModel.Menu.Travel);
                }
                return;
            case 4:
                receiptSelectDialog = this.viewModel;
                if (receiptSelectDialog == null) {
                    z = false;
                }
                if (z) {
                    receiptSelectDialog.viewModel.selectMenu(ReceiptSelectViewModel.Menu.Traffic);
                }
                return;
            case 5:
                receiptSelectDialog = this.viewModel;
                if (receiptSelectDialog == null) {
                    z = false;
                }
                if (z) {
                    receiptSelectDialog.viewModel.selectMenu(ReceiptSelectViewModel.Menu.Gasoline);
                }
                return;
            case 6:
                receiptSelectDialog = this.viewModel;
                if (receiptSelectDialog == null) {
                    z = false;
                }
                if (z) {
                    receiptSelectDialog.viewModel.selectMenu(ReceiptSelectViewModel.Menu.Photo);
                }
            // Case 6 falls through to default, which only returns, so the result is the same as a
            // break.
            default:
                return;
        }
    }

    @Override
    public void setViewModel(ReceiptSelectDialog viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // executeBindings never tests bit 1, so setting the dialog changes no view. It only
            // makes later clicks reach the new dialog.
            this.dirtyFlags |= 1;
        }
        // Uses the same id as setVariable; observers of this binding are told the dialog changed
        // before the rebind is scheduled.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setReceiptSelectViewModel(ReceiptSelectViewModel receiptSelectViewModel) {}

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean z = true;
        // Id 54 goes to setViewModel, and any other id except 8 returns false. Id 8 is accepted
        // after a cast to ReceiptSelectViewModel, so a value of another type throws
        // ClassCastException.
        if (54 == variableId) {
            setViewModel((ReceiptSelectDialog) value);
        } else if (8 == variableId) {
            ReceiptSelectViewModel receiptSelectViewModel = (ReceiptSelectViewModel) value;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            // Replaces all flags with 4, so the next executeBindings attaches the six row
            // listeners.
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }
}
