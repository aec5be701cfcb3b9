/*
 * Consumes every group-header tap in the selection list, so groups never toggle and stay as the
 * activity expanded them.
 */
package app.receipt.selection;

import android.view.View;
import android.widget.ExpandableListView;

import com.telvavia.bizplay.ui.receipt.detail.single.SingleSelectionActivity;

public class GroupClickIgnorer implements ExpandableListView.OnGroupClickListener {
    /**
     * The activity argument is not stored.
     */
    public GroupClickIgnorer(SingleSelectionActivity activity) {
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true; // This way the expander cannot be collapsed
    }
}
