/*
 * Draws a copy of the top group's header over an ExpandableListView and routes taps on it.
 * dispatchDraw draws the list, then updateFloatingGroup recomputes floatingGroup,
 * floatingGroupView, floatingCheckBox and floatingOffset from the first visible row and paints the
 * header at that offset. dispatchTouchEvent relies on the same fields. A gesture that starts
 * inside the header is consumed whole, and on release it goes to ToggleTouchListener when over the
 * check box, or to PressedClickListener otherwise. The fields change only while drawing, so touch
 * handling sees the header as it was in the last frame.
 */
package com.telvavia.bizplay.comm.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import app.listview.PressedClickListener;
import app.listview.ToggleTouchListener;

/**
 * ExpandableListView whose current group header stays pinned ("floats") at the top while its
 * children scroll beneath it; the next header pushes it away. A tap on the floating header
 * collapses/expands that group; a tap on its check box toggles the group's check and reports it
 * through GroupExpandListener.
 */
public class FloatingGroupExpandableListView extends ExpandableListView {

    /** Told when the check box of the floating group header is toggled. */
    public interface GroupExpandListener {
        /**
         * groupPosition is never negative here; checked is the state just set.
         */
        void onGroupExpand(int groupPosition, boolean checked);
    }

    /** Sets the floating group's check and tells the listener. */
    public class CheckHandler {
        /**
         * A negative position means no header floats, so the call is ignored. Otherwise the
         * floating copy's check box is set first, then the listener is told, then the view is
         * invalidated.
         */
        public void setChecked(int groupPosition, boolean checked) {
            if (groupPosition < 0) return;
            if (floatingCheckBox != null) floatingCheckBox.setChecked(checked);
            if (groupExpandListener != null) groupExpandListener.onGroupExpand(groupPosition, checked);
            invalidate();
        }
    }

    /**
     * Kept so updateFloatingGroup can build header views and count groups; null until setAdapter
     * runs.
     */
    public ExpandableListAdapter adapter;
    public GroupExpandListener groupExpandListener;
    public final CheckHandler checkHandler = new CheckHandler();

    /**
     * Header view built for floatingGroup, handed back to the adapter as convertView while the
     * same group stays on top.
     */
    public View floatingGroupView;
    public CompoundButton floatingCheckBox;
    /**
     * -1 means no header floats. It is reset at the start of every updateFloatingGroup and set
     * again only once every check there passes.
     */
    public int floatingGroup = -1;
    /**
     * Zero or negative: how far the next group's header pushes the floating header upward.
     */
    public int floatingOffset;
    public boolean floatingEnabled = true;
    /**
     * Set from a down event inside the floating header until up or cancel; while set, the list
     * receives none of the gesture.
     */
    public boolean touchOnFloating;

    public final PressedClickListener pressedClickListener = new PressedClickListener(this);
    public final ToggleTouchListener toggleTouchListener = new ToggleTouchListener(this);

    /** Collapses (or expands) the floating group after a tap on its header. */
    public final Runnable clickRunnable = new Runnable() {
        // Reads floatingGroup when it runs, not when the tap happened. Collapsing and then
        // selecting the group scrolls its real header back into view, since the children under the
        // floating copy disappear.
        @Override
        public void run() {
            int group = floatingGroup;
            if (group < 0) return;
            if (isGroupExpanded(group)) {
                collapseGroup(group);
                setSelectedGroup(group);
            } else {
                expandGroup(group);
            }
        }
    };

    public FloatingGroupExpandableListView(Context context) {
        super(context);
    }

    public FloatingGroupExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingGroupExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        // Dropping the cached header keeps a view built by the old adapter from being offered back
        // as convertView.
        super.setAdapter(adapter);
        this.adapter = adapter;
        floatingGroupView = null;
        floatingGroup = -1;
    }

    public void setOnTouchFloatingGroupListener(GroupExpandListener listener) {
        groupExpandListener = listener;
    }

    public void setFloatingGroupEnabled(boolean enabled) {
        floatingEnabled = enabled;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The header is drawn after the children so it covers the rows beneath it.
        super.dispatchDraw(canvas);
        updateFloatingGroup();
        if (floatingGroup >= 0 && floatingGroupView != null) {
            int save = canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + floatingOffset);
            floatingGroupView.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    /** Works out which group floats, builds its header and how far the next header pushes it. */
    public void updateFloatingGroup() {
        // Remembered so the old header view is reused only when the same group stays on top.
        int previous = floatingGroup;
        floatingGroup = -1;
        if (!floatingEnabled || adapter == null || getChildCount() == 0) return;

        int firstVisible = getFirstVisiblePosition();
        long packed = getExpandableListPosition(firstVisible);
        int group = getPackedPositionGroup(packed);
        // A collapsed group on top can only show its own header there, so nothing floats.
        if (group < 0 || !isGroupExpanded(group)) return;
        // A header lying exactly at the top needs no floating copy.
        if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_GROUP && getChildAt(0).getTop() >= getPaddingTop()) return;

        // isExpanded is passed as true because the check above already made sure the group is
        // open.
        floatingGroupView = adapter.getGroupView(group, true, group == previous ? floatingGroupView : null, this);
        if (floatingGroupView == null) return;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        ViewGroup.LayoutParams lp = floatingGroupView.getLayoutParams();
        // A fixed layout height is honoured; any other header is measured to fit its content.
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        floatingGroupView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        int height = floatingGroupView.getMeasuredHeight();
        // A header that measures to zero height can't be drawn or tapped, so floatingGroup stays
        // -1.
        if (height <= 0) return;
        floatingGroupView.layout(0, 0, width, height);
        floatingCheckBox = findCompoundButton(floatingGroupView);

        floatingOffset = 0;
        // Locates the next group's header among the visible children. Example: with a 60 px header
        // and the next header's top 40 px below the padding, floatingOffset becomes -20, so the
        // copy slides up and the two meet. Once the next header is 60 px or more down, the offset
        // stays 0.
        int nextFlat = getFlatListPosition(getPackedPositionForGroup(group + 1));
        int index = nextFlat - firstVisible;
        if (group + 1 < adapter.getGroupCount() && index >= 0 && index < getChildCount()) {
            int top = getChildAt(index).getTop() - getPaddingTop();
            if (top < height) floatingOffset = top - height;
        }
        floatingGroup = group;
    }

    private CompoundButton findCompoundButton(View view) {
        if (view instanceof CompoundButton) return (CompoundButton) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CompoundButton found = findCompoundButton(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Only the vertical position is tested, because the header spans the full padded width.
     */
    private boolean inFloating(MotionEvent ev) {
        if (floatingGroup < 0 || floatingGroupView == null) return false;
        float top = getPaddingTop() + floatingOffset;
        return ev.getY() >= top && ev.getY() < top + floatingGroupView.getHeight();
    }

    /**
     * Adds up the left and top offsets from the check box through its parents to the header root.
     * It then shifts by the padding and floatingOffset used in dispatchDraw, so the hit area
     * matches where the box was painted.
     */
    private boolean onCheckBox(MotionEvent ev) {
        if (floatingCheckBox == null || floatingCheckBox.getVisibility() != VISIBLE) return false;
        Rect rect = new Rect();
        floatingCheckBox.getDrawingRect(rect);
        View v = floatingCheckBox;
        int left = 0, top = 0;
        while (v != floatingGroupView && v != null) {
            left += v.getLeft();
            top += v.getTop();
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        rect.offset(left + getPaddingLeft(), top + getPaddingTop() + floatingOffset);
        return rect.contains((int) ev.getX(), (int) ev.getY());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // Returning true on down claims the whole gesture, so the list never starts a press,
            // scroll or click for a touch that began on the header.
            case MotionEvent.ACTION_DOWN:
                touchOnFloating = inFloating(ev);
                if (touchOnFloating) return true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchOnFloating) return true;
                break;
            case MotionEvent.ACTION_UP:
                if (touchOnFloating) {
                    touchOnFloating = false;
                    // The release must still be inside the header to act. A drag that ends outside
                    // it does nothing, but is still consumed.
                    if (inFloating(ev)) {
                        if (onCheckBox(ev)) {
                            toggleTouchListener.onTouch(floatingCheckBox, ev);
                        } else {
                            pressedClickListener.onClick(floatingGroupView);
                        }
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (touchOnFloating) {
                    touchOnFloating = false;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
