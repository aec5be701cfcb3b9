/*
 * Abstract holder for a form of seven text inputs, a layout around them and a toolbar, with one
 * bindable variable set through setFormModel. The constructor stores each input twice, under a
 * lettered name and under a field-specific alias, so code can reach the same EditText by either
 * name.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brilalin.sws.ui.FlexibleToolBar;
import app.receipt.detail.expenseacct.CreateCustomerViewModel;

public abstract class EditFormBinding2 extends ViewDataBinding {
    @NonNull
    public final EditText inputA;
    @NonNull
    public final EditText inputB;
    @NonNull
    public final EditText inputC;
    @NonNull
    public final EditText inputD;
    @NonNull
    public final EditText inputE;
    @NonNull
    public final EditText inputF;
    @NonNull
    public final EditText inputG;
    @NonNull
    public final LinearLayout layoutFields;

    @NonNull
    public final FlexibleToolBar toolbar;

    // Names other screens read the same views by.
    public final EditText customerName;
    /**
     * The aliases skip letter order: bizNo is inputA, magrPhone is inputB, customerErpCode is
     * inputC, customerName is inputD, magrErpCode is inputE, magrName is inputF and magrTel is
     * inputG.
     */
    public final EditText bizNo;
    public final EditText customerErpCode;
    public final EditText magrErpCode;
    public final EditText magrName;
    public final EditText magrPhone;
    public final EditText magrTel;
    /**
     * Aliases and lettered fields are both read from the parameters, so the order of the
     * assignments below has no effect.
     */
    public EditFormBinding2(Object _bindingComponent, View _root, int _localFieldCount, EditText inputA, EditText inputB, EditText inputC, EditText inputD, EditText inputE, EditText inputF, EditText inputG, LinearLayout layoutFields, FlexibleToolBar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customerName = inputD;
        this.bizNo = inputA;
        this.customerErpCode = inputC;
        this.magrErpCode = inputE;
        this.magrName = inputF;
        this.magrPhone = inputB;
        this.magrTel = inputG;
        this.inputA = inputA;
        this.inputB = inputB;
        this.inputC = inputC;
        this.inputD = inputD;
        this.inputE = inputE;
        this.inputF = inputF;
        this.inputG = inputG;
        this.layoutFields = layoutFields;
        this.toolbar = toolbar;
    }

    public abstract void setFormModel(@Nullable CreateCustomerViewModel formModel);

}
