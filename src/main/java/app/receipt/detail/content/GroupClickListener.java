/*
 * Returning true consumes every group header tap, so the list never expands or collapses a group
 * on tap. The activity argument is not kept.
 */
package app.receipt.detail.content;

import android.view.View;
import android.widget.ExpandableListView;

import com.telvavia.bizplay.ui.receipt.detail.content.ContentSelectionActivity;

public class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    public GroupClickListener(ContentSelectionActivity activity) {
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
