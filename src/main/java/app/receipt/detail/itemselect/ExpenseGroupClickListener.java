/*
 * Handles taps on group headers in the expense selection list. Returning true tells the list the
 * tap was handled, so it runs no default action of its own. The activity argument is accepted but
 * not stored.
 */
package app.receipt.detail.itemselect;

import android.view.View;
import android.widget.ExpandableListView;

import com.telvavia.bizplay.ui.receipt.detail.expense.ExpenseItemSelectionActivity;

public class ExpenseGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public ExpenseGroupClickListener(ExpenseItemSelectionActivity activity) {
        
    }

    // consumes group clicks so groups are never collapsed
    @Override public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        return true;
    }
}
