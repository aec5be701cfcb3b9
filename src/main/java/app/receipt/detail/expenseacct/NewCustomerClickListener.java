/*
 * Opens the new-customer screen when the footer is tapped. It forwards the card info bundle as
 * extras and starts it for a result, so the reply arrives in the select activity's
 * onActivityResult under request code 4177.
 */
package app.receipt.detail.expenseacct;

import android.content.Intent;
import android.view.View;

import com.telvavia.bizplay.ui.receipt.detail.expense_acct.CreateNewCustomerActivity;
import com.telvavia.bizplay.ui.receipt.detail.expense_acct.ExpenseAcctSelectActivity;

public class NewCustomerClickListener implements View.OnClickListener {

    public final ExpenseAcctSelectActivity activity;

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CreateNewCustomerActivity.class);
        intent.putExtras(activity.viewModel.getCardInfo().bundle);
        activity.startActivityForResult(intent,4177);
    }

    public NewCustomerClickListener(ExpenseAcctSelectActivity activity) {
        this.activity = activity;
    }
}
