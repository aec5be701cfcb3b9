/*
 * Wraps another ExpandableListAdapter and forwards each overridden method to it. Along the way it
 * records each group's expanded flag in expandedStates whenever a group view is bound or a group
 * expands or collapses. Before binding a group view, it makes a recycled view visible again if
 * that view's fgelv_tag_changed_visibility tag is true.
 */
package app.listview;

import android.database.DataSetObserver;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;

import com.telvavia.bizplay.R;

public class ExpandableAdapterWrapper extends BaseExpandableListAdapter {

    public final ExpandableListAdapter delegate;
    /**
     * Keys are group positions rather than ids, so after groups move the flags describe positions,
     * not groups; a missing key reads as false through get.
     */
    public final SparseBooleanArray expandedStates = new SparseBooleanArray();

    public ExpandableAdapterWrapper(ExpandableListAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return delegate.areAllItemsEnabled();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return delegate.getChild(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return delegate.getChildId(groupPosition, childPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return delegate.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return delegate.getChildrenCount(groupPosition);
    }

    @Override
    public long getCombinedChildId(long groupId, long childId) {
        return delegate.getCombinedChildId(groupId, childId);
    }

    @Override
    public long getCombinedGroupId(long groupId) {
        return delegate.getCombinedGroupId(groupId);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return delegate.getGroup(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return delegate.getGroupCount();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return delegate.getGroupId(groupPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view marked as hidden is made visible again
        if (convertView != null) {
            // Only a Boolean true tag counts; a missing tag or any other value leaves visibility
            // as it was.
            final Object tag = convertView.getTag(R.id.fgelv_tag_changed_visibility);
            if (tag instanceof Boolean && ((Boolean) tag)) {
                convertView.setVisibility(View.VISIBLE);
            }
            // The tag is cleared on every recycled view, so one mark applies to a single
            // rebinding.
            convertView.setTag(R.id.fgelv_tag_changed_visibility, null);
        }
        // Each bind overwrites this position's flag with the value the list passes in.
        expandedStates.put(groupPosition, isExpanded);

        return delegate.getGroupView(groupPosition, isExpanded, convertView, parent);
    }

    @Override
    public boolean hasStableIds() {
        return delegate.hasStableIds();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return delegate.isChildSelectable(groupPosition, childPosition);
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        // The flag is stored before the delegate is told, so the delegate's handler already sees
        // the new state in expandedStates.
        expandedStates.put(groupPosition, false);
        delegate.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        expandedStates.put(groupPosition, true);
        delegate.onGroupExpanded(groupPosition);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers go straight to the delegate, so change notices must come from it; this
        // wrapper's own notifyDataSetChanged reaches none of them.
        delegate.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        delegate.unregisterDataSetObserver(observer);
    }
}
