/*
 * Returns the chosen customers to the calling screen when confirm is tapped. It puts the view
 * model's selected list in the result intent under "SELECTED_LIST", sets RESULT_OK and closes the
 * activity.
 */
package app.receipt.detail.expenseacct;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telvavia.bizplay.ui.receipt.detail.expense_acct.ExpenseAcctSelectActivity;

public class ExpenseSelectConfirmListener implements View.OnClickListener {

    public final ExpenseAcctSelectActivity activity;

    @Override
    public void onClick(View view) {
        Intent resultIntent = new Intent();
        resultIntent.putParcelableArrayListExtra("SELECTED_LIST",activity.viewModel.getSelectedList());
        activity.setResult(Activity.RESULT_OK,resultIntent);
        activity.finish();
    }

    public ExpenseSelectConfirmListener(ExpenseAcctSelectActivity activity) {
        this.activity = activity;
    }

}
