/*
 * Consumes every group click by returning true, so tapping a group header never expands or
 * collapses it.
 */
package app.receipt.detail.expenseacct;

import android.view.View;
import android.widget.ExpandableListView;

import com.telvavia.bizplay.ui.receipt.detail.expense_acct.ExpenseAcctSelectActivity;

public class ExpenseAcctGroupClickBlocker implements ExpandableListView.OnGroupClickListener {

    public ExpenseAcctGroupClickBlocker(ExpenseAcctSelectActivity activity) {
        // Do nothing
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
