/*
 * Starts a search when the enter key goes down in the search field: it passes the field's current
 * text to the activity's view model and consumes that event. Every other key, and the enter key's
 * release, passes through to normal handling.
 */
package app.receipt.detail.expenseacct;

import android.view.KeyEvent;
import android.view.View;

import com.telvavia.bizplay.ui.receipt.detail.expense_acct.ExpenseAcctSelectActivity;

public class ExpenseAcctSearchKeyListener implements View.OnKeyListener {
    public final ExpenseAcctSelectActivity activity;

    public ExpenseAcctSearchKeyListener(ExpenseAcctSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Checking ACTION_DOWN stops one enter press, which sends both a down and an up event,
        // from starting two searches.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.viewModel.requestSearch(activity.listBinding.mInclude.searchEdit.getText().toString());

            return true;
        }

        return false;
    }
}
