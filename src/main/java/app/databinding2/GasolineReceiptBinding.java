/*
 * Binds a receipt form of spinners, text inputs, layouts and a toolbar, with one TextView whose
 * text follows a view model. mapBindings fills 30 slots, and the constructor hands them to
 * FormSpinnerBinding in that class's parameter order while keeping its own references to the root
 * and the amount text. setViewModel stores a TransportViewModel; executeBindings reads its
 * selected-code LiveData, registers it as local field 0, formats the value with the comm_currency
 * string and passes the result with amountText to f_2.a. Dirty bits: 0x1 LiveData changed, 0x2
 * view model replaced, 0x4 invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.brilalin.sws.ui.FlexibleToolBar;
import com.telvavia.bizplay.R;
import app.receipt.transport.TransportViewModel;
import b.h.l.f_2;

public class GasolineReceiptBinding extends FormSpinnerBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    /**
     * Maps view ids to slots 2 through 29; slots 0 and 1, the root and amountText, have no entry
     * here.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 sets every bit, so the 0x7 mask in executeBindings matches before any setter runs.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        viewIdMap.put(R.id.toolbar, 2);

        viewIdMap.put(R.id.oil_body, 3);
        viewIdMap.put(R.id.tv_use_date, 4);
        viewIdMap.put(R.id.spin_fav_route, 5);

        viewIdMap.put(R.id.tv_round_trip, 6);
        viewIdMap.put(R.id.tv_fav_route, 7);
        viewIdMap.put(R.id.iv_fav_route, 8);

        viewIdMap.put(R.id.ll_gasoline_price_wrapper, 9);
        viewIdMap.put(R.id.ln_gas_amount_flow, 10);
        viewIdMap.put(R.id.et_gas_amount, 11);

        viewIdMap.put(R.id.et_gas_flow, 12);
        viewIdMap.put(R.id.spin_amount, 13);
        viewIdMap.put(R.id.et_gas_price, 14);

        viewIdMap.put(R.id.tv_distance, 15);
        viewIdMap.put(R.id.ll_pay_trans, 16);
        viewIdMap.put(R.id.fr_spin_pay, 17);

        viewIdMap.put(R.id.spin_payment_criteria, 18);
        viewIdMap.put(R.id.tv_spin_pay, 19);
        viewIdMap.put(R.id.ll_pay_gas, 20);

        viewIdMap.put(R.id.fr_spin_pay_gs, 21);
        viewIdMap.put(R.id.spin_payment_criteria_gs, 22);
        viewIdMap.put(R.id.tv_spin_pay_gs, 23);

        viewIdMap.put(R.id.tv_calculated_amount, 24);
        viewIdMap.put(R.id.ll_base_withdrawal, 25);
        viewIdMap.put(R.id.et_base_withdrawal, 26);

        viewIdMap.put(R.id.settlement_root, 27);
        viewIdMap.put(R.id.rl_attach_map, 28);
        viewIdMap.put(R.id.btn_create_receipt, 29);

    }

    /**
     * Same view the super constructor receives from slot 1; kept here for the text written in
     * executeBindings.
     */
    public final TextView amountText;
    public GasolineReceiptBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 30, includes, viewIdMap));
    }

    private GasolineReceiptBinding(DataBindingComponent _bindingComponent, View _root, Object[] objects) {
        // One local field: slot 0, for the selected-code LiveData watched by executeBindings.
        super(_bindingComponent, _root, 1,
                (Button) objects[29], (EditText) objects[26], (EditText) objects[11],
                (EditText) objects[12], (EditText) objects[14], (FrameLayout) objects[17],
                (FrameLayout) objects[21], (ImageView) objects[8], (LinearLayout) objects[25],
                (LinearLayout) objects[9], (LinearLayout) objects[20],
                (LinearLayout) objects[16], (LinearLayout) objects[10],
                (ScrollView) objects[3], (RelativeLayout) objects[28],
                (LinearLayout) objects[27], (Spinner) objects[13], (Spinner) objects[5],
                (Spinner) objects[18], (Spinner) objects[22],
                (FlexibleToolBar) objects[2], (TextView) objects[24],
                (TextView) objects[15], (TextView) objects[7], (ImageView) objects[6],
                (TextView) objects[1], (TextView) objects[19], (TextView) objects[23], (TextView) objects[4]);
        this.amountText = (TextView) objects[1];
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.amountText.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 is the id setViewModel also reports through notifyPropertyChanged; any other id
        // returns false to show it was not handled, and a value that is not a TransportViewModel
        // fails the cast.
        if (13 == variableId) {
            setViewModel((TransportViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TransportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // ORs in 0x2 so bits already set by a pending LiveData change or invalidateAll survive
            // until the next pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TransportViewModel viewModel = this.mViewModel;
        LiveData<String> viewModelSelectedCode;
        String viewModelSelectedCodeGetValueCommCurrencyAmountTextStringViewModelSelectedCodeGetValue=null;
        // 0x7 covers all three bits, so any reason to rebind recomputes the text; for example
        // flags 0x2 after setViewModel give 0x2 & 0x7 = 2, and the block runs.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelSelectedCode = viewModel.getSelectedCode();
                } else {
                    viewModelSelectedCode = null;
                }
                // Registering null drops the observer from a previous view model; a non-null
                // LiveData is observed, so its changes reach onFieldChange as local field 0.
                updateLiveDataRegistration(0, viewModelSelectedCode);
                if (viewModelSelectedCode != null) {
                    viewModelSelectedCodeGetValueCommCurrencyAmountTextStringViewModelSelectedCodeGetValue = viewModelSelectedCode.getValue();
                }
                // Runs even when the view model, the LiveData or its value is null, in which case
                // null is the format argument.
                viewModelSelectedCodeGetValueCommCurrencyAmountTextStringViewModelSelectedCodeGetValue = this.amountText.getResources().getString(R.string.comm_currency, viewModelSelectedCodeGetValueCommCurrencyAmountTextStringViewModelSelectedCodeGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            f_2.a(this.amountText, (CharSequence) viewModelSelectedCodeGetValueCommCurrencyAmountTextStringViewModelSelectedCodeGetValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone is enough to pass the 0x7 mask.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the LiveData registered in executeBindings.
            case 0:
                LiveData selectedCode = (LiveData) object;
                return onAmountFlagChanged(fieldId);
        }
        return false;
    }

    public final boolean onAmountFlagChanged(int fieldId) {
        // LiveData changes are reported with fieldId 0; any other id returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
}
