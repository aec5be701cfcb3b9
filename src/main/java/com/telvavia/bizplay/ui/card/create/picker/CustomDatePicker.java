/*
 * Subclasses DatePicker so it can scroll inside a scrolling parent: on each touch down it asks the
 * parent chain not to intercept the gesture. It never intercepts touches from its own child views,
 * so the spinners keep receiving them.
 */
package com.telvavia.bizplay.ui.card.create.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.DatePicker;

public class CustomDatePicker extends DatePicker {

    public CustomDatePicker(Context context) {
        super(context);
    }

    public CustomDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 터치 시작 시 부모 뷰가 이벤트를 가로채지 않도록 하여 피커가 스크롤되도록 함
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    // Once the parent has been told this, it passes the rest of the gesture to the
                    // picker instead of scrolling itself.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;

            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
            default:
                break;
        }

        // Returning false for every action leaves touches flowing to the child views.
        return false;
    }
}
