/*
 * Ignores which toolbar button was tapped and always runs the activity's back handling.
 */
package app.receipt.detail.expenseacct;

import android.view.View;

import com.telvavia.bizplay.ui.receipt.detail.expense_acct.ExpenseAcctSelectActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class ExpenseAcctSelectToolbarListener implements FlexibleToolBar.OnToolBarClickListener {
    public final ExpenseAcctSelectActivity activity;

    public ExpenseAcctSelectToolbarListener(ExpenseAcctSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToolBarClick(int type, View v) {
        activity.onBackPressed();
    }
}
