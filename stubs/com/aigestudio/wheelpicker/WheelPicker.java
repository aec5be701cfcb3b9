// Stands in for com.aigestudio.wheelpicker.WheelPicker (WheelPicker 1.1, not served).
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel that shows its data items (as text) around the selected one. Dragging moves
 * the items; on release the item nearest the middle becomes the selected one and the listener
 * is told.
 */
public class WheelPicker extends View {

    /** Told when the user settles the wheel on an item. */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    public List data = new ArrayList();
    public int selectedItemPosition;
    public int visibleItemCount = 5;
    public boolean cyclic;
    public int itemTextColor = Color.GRAY;
    public int selectedItemTextColor = Color.BLACK;
    public OnItemSelectedListener onItemSelectedListener;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Current drag distance in pixels; positive when the items have moved down. */
    public float scrollOffset;
    public float lastTouchY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics()));
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        selectedItemPosition = Math.max(0, Math.min(selectedItemPosition, this.data.size() - 1));
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public List getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) {
            return;
        }
        selectedItemPosition = Math.max(0, Math.min(position, data.size() - 1));
        scrollOffset = 0;
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    /**
     * Gives the same value as getSelectedItemPosition in this stub; in WheelPicker the current
     * position follows the wheel as it scrolls, while the selected one changes only through
     * setSelectedItemPosition.
     */
    public int getCurrentItemPosition() {
        return selectedItemPosition;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count);
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public void setItemTextSize(int size) {
        paint.setTextSize(size);
        requestLayout();
    }

    /** Height of one row. */
    public float itemHeight() {
        return paint.getFontSpacing() * 1.6f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (itemHeight() * visibleItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    /** The data position shown in row (row 0 = the middle one), or -1 for an empty row. */
    public int positionAt(int row) {
        int size = data.size();
        int position = selectedItemPosition + row;
        if (cyclic && size > 0) {
            return ((position % size) + size) % size;
        }
        return position >= 0 && position < size ? position : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        float rowHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int half = visibleItemCount / 2 + 1;
        for (int row = -half; row <= half; row++) {
            int position = positionAt(row);
            if (position < 0) {
                continue;
            }
            float rowCenter = centerY + row * rowHeight + scrollOffset;
            paint.setColor(Math.abs(rowCenter - centerY) < rowHeight / 2 ? selectedItemTextColor : itemTextColor);
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(String.valueOf(data.get(position)), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                settle(false);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the wheel snaps at once to the nearest row and tells the listener, a
                // cancel included; WheelPicker flings on with the release speed and tells the
                // listener only once the scroll has stopped.
                settle(true);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Moves the selection by whole rows out of the drag offset. With finish, the remainder is
     * dropped and the listener is told of the item now selected.
     */
    public void settle(boolean finish) {
        float rowHeight = itemHeight();
        int rows = finish ? Math.round(scrollOffset / rowHeight) : (int) (scrollOffset / rowHeight);
        if (rows != 0) {
            int size = data.size();
            int target = selectedItemPosition - rows;
            if (cyclic) {
                target = ((target % size) + size) % size;
            } else {
                target = Math.max(0, Math.min(target, size - 1));
            }
            scrollOffset -= rows * rowHeight;
            selectedItemPosition = target;
        }
        if (finish) {
            scrollOffset = 0;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, data.get(selectedItemPosition), selectedItemPosition);
            }
        }
    }
}
