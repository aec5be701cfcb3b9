/*
 * Adds fading open and close to ExpandableListView. expandGroupAnimated marks the group in the
 * adapter's expanding set, so getChildView fades in each child row it builds, and clears the mark
 * after ANIMATION_DURATION. collapseGroupAnimated fades the group's visible child rows out and
 * collapses only after the same delay. Both fall back to plain expand and collapse when the
 * adapter is not an ExpandableBaseAdapter.
 */
package com.telvavia.bizplay.comm.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView whose groups can open and close with a short fade of their children.
 * Its adapter extends ExpandableBaseAdapter and supplies child rows through getChildContentView.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    /**
     * Length of every fade and of both delays, in milliseconds.
     */
    public static final long ANIMATION_DURATION = 200L;

    /**
     * Adapter base: every group has getChildContentCount children (one by default), built by
     * getChildContentView; rows of a group that is opening fade in.
     */
    public abstract static class ExpandableBaseAdapter extends BaseExpandableListAdapter {
        /**
         * Groups currently opening. An entry lasts from expandGroupAnimated until its delayed
         * removal.
         */
        public final SparseBooleanArray expanding = new SparseBooleanArray();

        public abstract View getChildContentView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        public int getChildContentCount(int groupPosition) {
            return 1;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return getChildContentCount(groupPosition);
        }

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = getChildContentView(groupPosition, childPosition, isLastChild, convertView, parent);
            if (view != null) {
                view.animate().cancel();
                if (expanding.get(groupPosition)) {
                    view.setAlpha(0f);
                    view.animate().alpha(1f).setDuration(ANIMATION_DURATION).start();
                } else {
                    view.setAlpha(1f);
                }
            }
            return view;
        }
    }

    public ExpandableBaseAdapter animatedAdapter;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter leaves animatedAdapter null, which turns the animated methods into
        // plain calls.
        animatedAdapter = adapter instanceof ExpandableBaseAdapter ? (ExpandableBaseAdapter) adapter : null;
    }

    /** Opens the group; its rows fade in. */
    public boolean expandGroupAnimated(final int groupPosition) {
        if (animatedAdapter == null) {
            return expandGroup(groupPosition);
        }
        // The mark is set before expandGroup, so the rows built by the layout that follows see it.
        // Rows built later within the delay, for example while scrolling, fade in too.
        animatedAdapter.expanding.put(groupPosition, true);
        boolean result = expandGroup(groupPosition);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animatedAdapter.expanding.delete(groupPosition);
            }
        }, ANIMATION_DURATION);
        return result;
    }

    /** Fades the group's visible rows out, then closes it. */
    public boolean collapseGroupAnimated(final int groupPosition) {
        // A closed group returns false straight away, with nothing faded or posted.
        if (!isGroupExpanded(groupPosition)) {
            return false;
        }
        boolean faded = false;
        int first = getFirstVisiblePosition();
        // Only rows currently on screen are faded; child index i stands at flat position first +
        // i.
        for (int i = 0; i < getChildCount(); i++) {
            long packed = getExpandableListPosition(first + i);
            if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_CHILD && getPackedPositionGroup(packed) == groupPosition) {
                getChildAt(i).animate().alpha(0f).setDuration(ANIMATION_DURATION).start();
                faded = true;
            }
        }
        // With no child of the group on screen there is nothing to wait for, so it collapses at
        // once and returns collapseGroup's result.
        if (!faded) {
            return collapseGroup(groupPosition);
        }
        // Returns true before the collapse happens; isGroupExpanded stays true until the delayed
        // call runs.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                collapseGroup(groupPosition);
            }
        }, ANIMATION_DURATION);
        return true;
    }
}
