/*
 * Binds a business-trip receipt form. The constructor maps the layout's views into an array, hands
 * them to the base class and copies many of them under the names the screen's handlers use.
 * Setting the view model through setBizTripCategory or setVariable marks the binding dirty and
 * asks for a rebind. executeBindings then reads the category name from the view model and puts it
 * in the title, the only view this class updates. Every read and write of the dirty flags holds
 * the binding's lock, so setters and the rebind pass see one consistent value.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.ui.NoScrollExpandableListView;
import com.telvavia.bizplay.model.receipt.biztrip.BIZ_TRIP_CTG_REC;
import com.brilalin.sws.ui.FlexibleToolBar;

import app.receipt.biztrip.create.BizTripReceiptViewModel;

public class BizTripFormBinding extends ExpandableListBinding3 {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array mapBindings returns. Slots 0 and 1 are not
     * listed: mapBindings finds the root and the title from their binding tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.ll_date_period, 3);
        viewIds.put(R.id.tv_start_date, 4);
        viewIds.put(R.id.tv_end_date, 5);
        viewIds.put(R.id.ll_area, 6);
        viewIds.put(R.id.tv_area, 7);
        viewIds.put(R.id.ll_type, 8);
        viewIds.put(R.id.tv_type, 9);
        viewIds.put(R.id.tv_currency, 10);
        viewIds.put(R.id.tv_basic_amt, 11);
        viewIds.put(R.id.ll_exhange_rate_info, 12);
        viewIds.put(R.id.tv_exchange_date, 13);
        viewIds.put(R.id.tv_exchange_rate, 14);
        viewIds.put(R.id.expand_list_view, 15);
        viewIds.put(R.id.ll_total_container, 16);
        viewIds.put(R.id.tv_total, 17);
        viewIds.put(R.id.btn_create, 18);
    }

    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation. The constructor's invalidateAll
     * replaces this starting value.
     */
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    public final TextView titleText;
    // The form's views under the names the screen's handlers read them by.
    public final TextView tvStartDate, tvEndDate, tvArea, tvType, tvExchangeDate, tvExchangeRate,
            tvBaseAmount, tvCurrency, tvTotalAmount;
    public final LinearLayout llArea, llType, layoutExpense, layoutExchangeRate;
    public final NoScrollExpandableListView listDailyExpense;
    public final Button btnConfirm;
    public BizTripFormBinding(DataBindingComponent bindingComponent, View root) {
        // The 19 is the slot count, one past the highest index in viewIds (18).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes,
                viewIds));
    }

    // Resolves the layout's views once and hands them to the base class.
    private BizTripFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[18], (NoScrollExpandableListView) bindings[15],
                (LinearLayout) bindings[6], (LinearLayout) bindings[3], (LinearLayout) bindings[12],
                (LinearLayout) bindings[16], (LinearLayout) bindings[8], (FlexibleToolBar) bindings[2],
                (TextView) bindings[7], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[5],
                (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[4], (TextView) bindings[1],
                (TextView) bindings[17], (TextView) bindings[9]);
        this.titleText = (TextView) bindings[1];
        // These base-class fields are filled by the super call, so each alias refers to the same
        // view object.
        tvStartDate = amountText; tvEndDate = nameText; tvArea = totalText; tvType = noteText;
        tvExchangeDate = codeText; tvExchangeRate = cardText; tvBaseAmount = feeText; tvCurrency = dateText;
        tvTotalAmount = infoText; llArea = (LinearLayout) bindings[6]; llType = (LinearLayout) bindings[8];
        layoutExpense = footerLayout; layoutExchangeRate = headerLayout;
        listDailyExpense = expandableList; btnConfirm = submitButton;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets bit 2 so the first pass sets the title even before any view model arrives.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step. A setter that runs during the pass
        // then sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BizTripReceiptViewModel groupData = this.groupData;
        BIZ_TRIP_CTG_REC category = null;
        String ctgCode = null;
        // Either bit passes the mask 3. With a null view model or a null category, ctgCode stays
        // null, and null is what reaches the title.
        if ((dirtyFlags & 3) != 0) {
            if (groupData != null) {
                category = groupData.getCategory();
            }
            if (category != null) {
                ctgCode = category.ctgName;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Passes ctgCode and titleText to b.h.l.f_2.a.
            b.h.l.f_2.a(this.titleText, (CharSequence) ctgCode);
        }
    }

    public void setBizTripCategory(BizTripReceiptViewModel groupData) {
        // The field is written before the flag, so the pass that the rebind schedules reads the
        // new view model.
        this.groupData = groupData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Only variable id 46 is accepted. Any other id returns false, so the caller knows this
        // binding did not take it.
        if (46 == variableId) {
            setBizTripCategory((BizTripReceiptViewModel) value);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0) ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is dropped. Bit 2 still passes the
            // mask 3, so the title is rebound anyway.
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

}
