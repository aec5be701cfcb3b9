/*
 * Holds the selection activity so that ExpenseAcctListAdapter's row click handlers can reach its
 * onCustomerClick through this object.
 */
package app.receipt.detail.expenseacct;

import com.telvavia.bizplay.ui.receipt.detail.expense_acct.ExpenseAcctSelectActivity;

public class ExpenseAcctItemClickHandler implements ExpenseAcctListAdapter.ExpenseAcctItemClickListener {
    public final ExpenseAcctSelectActivity activity;

    public ExpenseAcctItemClickHandler(ExpenseAcctSelectActivity activity) {
        this.activity = activity;
    }
}
