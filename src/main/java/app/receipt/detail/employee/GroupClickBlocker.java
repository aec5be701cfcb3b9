/*
 * Consumes every group-header click by returning true, so tapping a header never collapses or
 * expands it. The activity argument is ignored.
 */
package app.receipt.detail.employee;

import android.view.View;
import android.widget.ExpandableListView;

import com.telvavia.bizplay.ui.receipt.detail.employee.EmployeeSelectionActivity;

public class GroupClickBlocker implements ExpandableListView.OnGroupClickListener {

    public GroupClickBlocker(EmployeeSelectionActivity activity) {

    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
