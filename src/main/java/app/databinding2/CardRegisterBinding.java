/*
 * Binds a card registration screen whose views are placed by a static id table into the array
 * mapBindings fills. The constructor hands those views to the superclass in the superclass's own
 * parameter order, then requests a first rebind. No data reaches any view; mDirtyFlags only
 * records whether a rebind is pending. invalidateAll sets a flag and asks for a rebind, and
 * executeBindings later clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.card.create.CardRegisterViewModel;
import com.telvavia.bizplay.R;

public class CardRegisterBinding extends FormBinding3  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // Each number is the id's slot in the bindings array; slot 0 is not listed here, so
        // mapBindings fills it from a view tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.et_card1, 2);
        viewsWithIds.put(R.id.et_card2, 3);
        viewsWithIds.put(R.id.et_card3, 4);
        viewsWithIds.put(R.id.et_card4, 5);
        viewsWithIds.put(R.id.rg_start_date, 6);
        viewsWithIds.put(R.id.rb_start_unspecified, 7);
        viewsWithIds.put(R.id.tv_start_dt, 8);
        viewsWithIds.put(R.id.rg_end_date, 9);
        viewsWithIds.put(R.id.rb_end_unspecified, 10);
        viewsWithIds.put(R.id.tv_end_dt, 11);
        viewsWithIds.put(R.id.btn_register, 12);
    }
    public long mDirtyFlags = -1L;

    public CardRegisterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private CardRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: the register button
        // from slot 12 goes second, right after the layout from slot 0.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.Button) bindings[12]
                , (android.widget.EditText) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.RadioButton) bindings[10]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.RadioGroup) bindings[9]
                , (android.widget.RadioGroup) bindings[6]
                , (com.brilalin.sws.ui.FlexibleToolBar) bindings[1]
                , (android.widget.RadioButton) bindings[11]
                , (android.widget.RadioButton) bindings[8]
        );
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so construction ends with mDirtyFlags at 0x2 rather
        // than -1; either way a first rebind is pending.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 56 is accepted; any other id returns false so the caller sees it was not
        // handled.
        if  (56 == variableId) {
            // the value is only type-checked, nothing is bound from it
            CardRegisterViewModel formViewModel = (CardRegisterViewModel) variable;
        } else {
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
        synchronized (this) {
            // With nothing to bind, clearing the flags is all a rebind does; hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
