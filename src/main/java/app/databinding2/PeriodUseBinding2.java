/*
 * Binds a period-use screen that shows payment and receipt detail. The view model's two
 * ObservableFields are registered as local fields 0 and 1, and their changes set dirty bits.
 * executeBindings then copies each object's key, title, subtitle, note and description into ten
 * text views. Two row layouts get click listeners that call back into onItemClicked, which opens
 * the start or end date picker on the bound activity. Dirty bits: 1 payment changed, 2 receipt
 * changed, 4 view model set, 8 activity set, 16 full invalidation.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.receipt.payinfo.model.PaymentDetailData;
import app.receipt.payinfo.model.PaymentInfoViewModel;
import app.receipt.payinfo.model.ReceiptDetailData;
import app.ui.listener.PositionClickListener;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.detail.period.PeriodUseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class PeriodUseBinding2 extends PeriodUseBinding implements PositionClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps layout ids to array slots 13–17. Slots 0–12 are not in this map and are filled by
     * mapBindings from the layout's binding tags.
     */
    public static final SparseIntArray viewIndexById;
    public final LinearLayout rootLayout;
    public final View.OnClickListener startListener;
    public final View.OnClickListener endListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll immediately replaces it with
     * 16.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.toolbar, 13);
        viewIndexById.put(R.id.ll_start_date, 14);
        viewIndexById.put(R.id.ll_start_time, 15);
        viewIndexById.put(R.id.ll_end_date, 16);
        viewIndexById.put(R.id.ll_end_time, 17);
    }

    public PeriodUseBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, includedLayouts, viewIndexById));
    }

    private PeriodUseBinding2(DataBindingComponent bindingComponent, View view,
                              Object[] objects) {
        super(bindingComponent, view, 2, (LinearLayout) objects[16], (LinearLayout) objects[7], (LinearLayout) objects[17], (LinearLayout) objects[1], (LinearLayout) objects[14], (LinearLayout) objects[15], (FlexibleToolBar) objects[13], (TextView) objects[10], (TextView) objects[4], (TextView) objects[11], (TextView) objects[5], (TextView) objects[12], (TextView) objects[6], (TextView) objects[9], (TextView) objects[3], (TextView) objects[8], (TextView) objects[2]);
        // Clears the tags mapBindings used to locate each bound view, so no view keeps a leftover
        // binding tag.
        this.layoutSecond.setTag(null);
        this.layoutFourth.setTag(null);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        this.textThird.setTag(null);
        this.textFourth.setTag(null);
        this.textFifth.setTag(null);
        this.textSixth.setTag(null);
        this.textSeventh.setTag(null);
        this.textEighth.setTag(null);
        this.textNinth.setTag(null);
        this.textTenth.setTag(null);
        setRootTag(view);
        // onItemClicked switches on these positions: 2 opens the start date picker and 1 opens the
        // end date picker.
        this.startListener = new PositionClickListener(this, 2);
        this.endListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock. A change that arrives
            // during the rest of this pass therefore sets fresh bits for the next pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String receiptTitle = null;
        String paymentSubtitle = null;
        PaymentDetailData paymentDetail = null;
        PaymentInfoViewModel viewModel = this.viewModel;
        String receiptDescription = null;
        String paymentKey = null;
        String paymentTitle = null;
        String paymentDescription = null;
        ReceiptDetailData receiptDetail = null;
        String paymentTimeNote = null;
        String receiptKey = null;
        String receiptSubtitle = null;
        String receiptTimeNote = null;
        // 23 = 16|4|2|1, 21 = 16|4|1 and 22 = 16|4|2. A new view model or a full invalidation
        // re-reads both fields, while a payment change (bit 1) re-reads only the payment side.
        // Example: after setViewModel the flags are 4; 4&21 and 4&22 are both non-zero, so both
        // blocks run.
        if ((dirtyFlags & 23) != 0) {
            if ((dirtyFlags & 21) != 0) {
                ObservableField<PaymentDetailData> paymentDetailLiveData;
                if (viewModel != null) {
                    paymentDetailLiveData = viewModel.paymentDetailLiveData;
                } else {
                    paymentDetailLiveData = null;
                }
                // Registers the payment field as local field 0, or drops the registration when it
                // is null. This is how later changes to that field reach onFieldChange with
                // localFieldId 0.
                updateRegistration(0, paymentDetailLiveData);
                if (paymentDetailLiveData != null) {
                    paymentDetail = paymentDetailLiveData.get();
                }
                // A null view model, field or value leaves all five payment strings null, so the
                // matching text views are given null text below.
                if (paymentDetail != null) {
                    paymentKey = paymentDetail.key;
                    paymentSubtitle = paymentDetail.subtitle;
                    paymentTitle = paymentDetail.title;
                    paymentTimeNote = paymentDetail.note;
                    paymentDescription = paymentDetail.description;
                }
            }
            if ((dirtyFlags & 22) != 0) {
                ObservableField<ReceiptDetailData> receiptDetailLiveData;
                if (viewModel != null) {
                    receiptDetailLiveData = viewModel.receiptDetailLiveData;
                } else {
                    receiptDetailLiveData = null;
                }
                // Same as the payment block, with the receipt field registered as local field 1.
                updateRegistration(1, receiptDetailLiveData);
                if (receiptDetailLiveData != null) {
                    receiptDetail = receiptDetailLiveData.get();
                }
                if (receiptDetail != null) {
                    receiptDescription = receiptDetail.description;
                    receiptKey = receiptDetail.key;
                    receiptSubtitle = receiptDetail.subtitle;
                    receiptTimeNote = receiptDetail.note;
                    receiptTitle = receiptDetail.title;
                }
            }
        }
        // Only invalidateAll sets bit 16, so the listeners are attached once per full
        // invalidation. Bit 8 from setActivity is not tested anywhere here, because the click
        // handler reads the activity field when a click happens.
        if ((dirtyFlags & 16) != 0) {
            this.layoutSecond.setOnClickListener(this.startListener);
            this.layoutFourth.setOnClickListener(this.endListener);
        }
        // Receipt values go to the odd-numbered text views and payment values to the even-numbered
        // ones.
        if ((dirtyFlags & 22) != 0) {
            TextViewBindingAdapter.setText(this.textFirst, receiptSubtitle);
            TextViewBindingAdapter.setText(this.textThird, receiptDescription);
            TextViewBindingAdapter.setText(this.textFifth, receiptTimeNote);
            TextViewBindingAdapter.setText(this.textSeventh, receiptTitle);
            TextViewBindingAdapter.setText(this.textNinth, receiptKey);
        }
        if ((dirtyFlags & 21) != 0) {
            TextViewBindingAdapter.setText(this.textSecond, paymentSubtitle);
            TextViewBindingAdapter.setText(this.textFourth, paymentDescription);
            TextViewBindingAdapter.setText(this.textSixth, paymentTimeNote);
            TextViewBindingAdapter.setText(this.textEighth, paymentTitle);
            TextViewBindingAdapter.setText(this.textTenth, paymentKey);
        }
    }

    @Override
    public final void onItemClicked(int position, View v) {
        boolean z = false;
        PeriodUseActivity periodUseActivity;
        switch (position) {
            case 1:
                periodUseActivity = this.activity;
                if (periodUseActivity != null) {
                    z = true;
                }
                if (z) {
                    periodUseActivity.showEndDatePicker();
                }
                break;
            case 2:
                periodUseActivity = this.activity;
                if (periodUseActivity != null) {
                    z = true;
                }
                if (z) {
                    periodUseActivity.showStartDatePicker();
                }
                break;
        }
    }

    @Override
    public void setViewModel(PaymentInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 makes the next executeBindings re-register and re-read both ObservableFields
            // of the new view model.
            this.dirtyFlags |= 4;
        }
        // Tells observers of this binding about the change, using the same id that setVariable
        // uses for the view model, then schedules a rebind.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setActivity(PeriodUseActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 8 causes a rebind pass but no view update, since executeBindings never tests it.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean z = true;
        // Ids 19 and 32 go to the typed setters, and any other id returns false. A value of the
        // wrong type throws ClassCastException.
        if (19 == variableId) {
            setViewModel((PaymentInfoViewModel) value);
        } else if (32 == variableId) {
            setActivity((PeriodUseActivity) value);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration: 0 is the payment field and 1
        // is the receipt field. Returning true tells the library to request a rebind.
        switch (localFieldId) {
            case 0:
                ObservableField paymentDetailField = (ObservableField) object;
                return onFieldOneChange(fieldId);
            case 1:
                ObservableField receiptDetailField = (ObservableField) object;
                return onFieldTwoChange(fieldId);
            default:
                return false;
        }
    }

    public final boolean onFieldTwoChange(int fieldId) {
        boolean z = true;
        // fieldId 0 is what an ObservableField reports when set replaces its value; any other
        // fieldId is ignored. Bit 2 refreshes only the receipt texts, because 2&22 is non-zero and
        // 2&21 is 0.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return z;
            default:
                return false;
        }
    }

    public final boolean onFieldOneChange(int fieldId) {
        boolean z = true;
        // Same rule for the payment field: bit 1 refreshes only the payment texts, because 1&21 is
        // non-zero and 1&22 is 0.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return z;
            default:
                return false;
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
            // Replaces the flags with 16 rather than OR-ing it in. The masks 21, 22 and 23 all
            // include 16, so the next pass rebinds every text and re-attaches both listeners.
            this.dirtyFlags = 16;
        }
        super.requestRebind();
    }
}
