/*
 * Binds a receipt search filter with five radio groups (card, period, creation, status, document),
 * a manual period row with start and end dates, a search button and an included search bar built
 * from comm_search_bar. mapBindings fills 31 slots using both includes and viewsWithIds, and the
 * constructor hands them to OptionsBindingBase. One local field is observed; its changes arrive at
 * onFieldChange and set a dirty bit. invalidateAll, executeBindings and hasPendingBindings each
 * act on this binding's dirtyFlags and also forward to optionsGroup.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.receipt.listener.ReceiptSearchViewModel;

import com.telvavia.bizplay.R;

public class SearchFilterBinding extends OptionsBindingBase {

    /**
     * Sized for the same 31 slots that mapBindings uses.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(31);
    static {

        // The view at slot 1 holds one include, the comm_search_bar layout, whose binding object
        // is placed at slot 2.
        includes.setIncludes(1,
                    new String[] {"comm_search_bar"},
                    new int[] {2},
                    new int[] {R.layout.comm_search_bar});
    }

    /**
     * Ids for slots 3 to 30; slots 0 to 2 are filled through the root and the include instead.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();

        viewsWithIds.put(R.id.radio_card_group, 3);
        viewsWithIds.put(R.id.radio_card1, 4);
        viewsWithIds.put(R.id.radio_card2, 5);
        viewsWithIds.put(R.id.radio_card3, 6);
        viewsWithIds.put(R.id.radio_card4, 7);

        viewsWithIds.put(R.id.radio_period_group, 8);
        viewsWithIds.put(R.id.radio_period1, 9);
        viewsWithIds.put(R.id.radio_period2, 10);
        viewsWithIds.put(R.id.radio_period3, 11);
        viewsWithIds.put(R.id.radio_period4, 12);
        viewsWithIds.put(R.id.period_input_manually, 13);
        viewsWithIds.put(R.id.tv_start_dt, 14);
        viewsWithIds.put(R.id.tv_end_dt, 15);

        viewsWithIds.put(R.id.radio_create_group, 16);
        viewsWithIds.put(R.id.radio_create1, 17);
        viewsWithIds.put(R.id.radio_create2, 18);
        viewsWithIds.put(R.id.radio_create3, 19);

        viewsWithIds.put(R.id.radio_status_group, 20);
        viewsWithIds.put(R.id.radio_status1, 21);
        viewsWithIds.put(R.id.radio_status2, 22);
        viewsWithIds.put(R.id.radio_status3, 23);

        viewsWithIds.put(R.id.radio_document_group, 24);
        viewsWithIds.put(R.id.radio_document1, 25);
        viewsWithIds.put(R.id.radio_document2, 26);
        viewsWithIds.put(R.id.radio_document3, 27);
        viewsWithIds.put(R.id.radio_document4, 28);
        viewsWithIds.put(R.id.radio_document5, 29);

        viewsWithIds.put(R.id.btn_search, 30);
    }
    public long dirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;

    public SearchFilterBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {

        // 31 slots: the root at 0, the include's parent at 1, the search bar binding at 2, and ids
        // up to 30.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, includes, viewsWithIds));
    }

    private SearchFilterBinding(DataBindingComponent bindingComponent,  View root, Object[] bindings) {
        // The count of 1 reserves one observed local field, handled as field 0 in onFieldChange.
        // Slot 0, the root, reaches the base as a LinearLayout placed after the search bar
        // binding.
        super(bindingComponent, root, 1
                , (Button) bindings[30] //btn_search
                , (LinearLayout) bindings[13] //period_input_manually
                , (RadioButton) bindings[4] //radio_card1
                , (RadioButton) bindings[5] //radio_card2
                , (RadioButton) bindings[6] //radio_card3
                , (RadioButton) bindings[7] //radio_card4
                , (RadioGroup) bindings[3] //radio_card_group
                , (RadioButton) bindings[17] //radio_create1
                , (RadioButton) bindings[18] //radio_create2
                , (RadioButton) bindings[19] //radio_create3
                , (RadioGroup) bindings[16] //radio_create_group
                , (RadioButton) bindings[25] //radio_document1
                , (RadioButton) bindings[26] //radio_document2
                , (RadioButton) bindings[27] //radio_document3
                , (RadioButton) bindings[28] //radio_document4
                , (RadioButton) bindings[29] //radio_document5
                , (RadioGroup) bindings[24] //radio_document_group
                , (RadioButton) bindings[9] //radio_period1
                , (RadioButton) bindings[10] //radio_period2
                , (RadioButton) bindings[11] //radio_period3
                , (RadioButton) bindings[12] //radio_period4
                , (RadioGroup) bindings[8] //radio_period_group
                , (RadioButton) bindings[21] //radio_status1
                , (RadioButton) bindings[22] //radio_status2
                , (RadioButton) bindings[23] //radio_status3
                , (RadioGroup) bindings[20] //radio_status_group
                , (BizEditTextBinding) bindings[2] //comm_search_bar
                , (LinearLayout) bindings[0]
                , (TextView) bindings[15] //tv_end_dt
                , (TextView) bindings[14] //tv_start_dt
        );
        // rootLayout is the RelativeLayout at slot 1, the view that holds the include, not the
        // root at slot 0.
        this.rootLayout = (RelativeLayout) bindings[1] ;
        this.rootLayout.setTag(null);
        // footerLayout comes from the base class; its binding tag is cleared here after mapping.
        this.footerLayout.setTag(null);
            setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only variable id 57. The value is cast, which throws ClassCastException for
        // another type, and is otherwise discarded.
        boolean _flag = false;
        switch (variableId) {
            case 57 :
                // the variable is only type-checked, nothing is bound
                ReceiptSearchViewModel viewModel = (ReceiptSearchViewModel) variable;
                _flag = true;
        }
        return _flag;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one handled: the object is cast and the decision goes to
        // onChangeRadioPeriod. Any other id returns false.
        switch (localFieldId) {
            case 0 : {
                BizEditTextBinding radioPeriod = (BizEditTextBinding) object;
                return onChangeRadioPeriod(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeRadioPeriod(int fieldId) {
        // Field id 0 sets bit 0x1 and returns true, so the change counts as handled; any other
        // field id is ignored and returns false.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, so which bit was set makes no difference
            // here.
            this.dirtyFlags = 0L;
        }
        // Runs optionsGroup's pending bindings as part of this binding's rebind.
        optionsGroup.executeBindingsInternal();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces whatever was pending with bit 0x4, then invalidates optionsGroup before
            // scheduling the rebind, so both report pending work.
            dirtyFlags = 4L;
        }
        optionsGroup.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in optionsGroup counts even when this binding's own flags are 0.
        if (optionsGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
