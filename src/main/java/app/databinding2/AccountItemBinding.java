/*
 * Declares the row binding for an account list item: a check box, a radio button, a row layout,
 * five text views and two dividers, plus two variables (an account record and an adapter).
 * Subclasses supply the two setters, and callers reach the views through these public fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import receipt.payacct.select.AcctListAdapter;
import com.telvavia.bizplay.model.receipt.detail.L011_RES_CUST_ACCT_REC;

public abstract class AccountItemBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final LinearLayout itemLayout;
    public final RadioButton radioButton;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView amountText;
    public final TextView statusText;
    public final TextView memoText;
    public final View divider;
    public final View bottomDivider;
    /**
     * Holds the account record bound to this row; setAccount is the declared way to change it.
     */
    public L011_RES_CUST_ACCT_REC account;
    public AcctListAdapter item;

    /**
     * Stores each view parameter in exactly one field, but under a different name:
     * txtAccountNumber goes to dateText, txtAccountBalance to amountText, txtAccountMyName to
     * statusText and txtAccountBankName to memoText, so code must read the views by the field
     * names.
     */
    public AccountItemBinding(Object bindingComponent, View root, int localFieldCount
        , CheckBox checkMainAcct, LinearLayout itemAccount, RadioButton radioMainAcct, TextView txtAccountName
        , TextView txtAccountNumber, TextView txtAccountBalance, TextView txtAccountMyName, TextView txtAccountBankName
        , View viewAccountListDivideHeight, View viewAccountListDivide) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkMainAcct;
        this.itemLayout = itemAccount;
        this.radioButton = radioMainAcct;
        this.nameText = txtAccountName;
        this.dateText = txtAccountNumber;
        this.amountText = txtAccountBalance;
        this.statusText = txtAccountMyName;
        this.memoText = txtAccountBankName;
        this.divider = viewAccountListDivideHeight;
        this.bottomDivider = viewAccountListDivide;
    }
    /**
     * Left abstract so each concrete binding decides how a new adapter triggers a rebind.
     */
    public abstract void setItem(AcctListAdapter item);
    public abstract void setAccount(L011_RES_CUST_ACCT_REC account);
}
