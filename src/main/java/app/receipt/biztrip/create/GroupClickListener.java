/*
 * Opens or closes a day group in the daily expense list when its row is clicked, reaching the list
 * through the ResultObserver's activity.
 */
package app.receipt.biztrip.create;

import android.view.View;
import android.widget.ExpandableListView;

public class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final ResultObserver handler;
    public GroupClickListener(ResultObserver handler) {
        this.handler = handler;
    }
    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
        if (handler.activity.binding.listDailyExpense.isGroupExpanded(groupPosition)) {
            handler.activity.binding.listDailyExpense.collapseGroup(groupPosition);
        } else {
            handler.activity.binding.listDailyExpense.expandGroup(groupPosition);
        }
        view.setDuplicateParentStateEnabled(true);
        // Returning true marks the click as handled, so the list does not also run its own expand
        // toggle.
        return true;
    }
}
