/*
 * Makes the date picker keep its own drags inside a scrolling parent. On each touch-down it asks
 * the parent not to intercept. It still returns false, so its own child spinners receive the
 * events.
 */
package com.telvavia.bizplay.comm.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.DatePicker;

public class CustomDatePicker extends DatePicker {
    public CustomDatePicker(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomDatePicker(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDatePicker(final Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        switch(event.getActionMasked())
        {
            // The request is made again on every down, because a parent resets it at the start of
            // each new gesture.
            case MotionEvent.ACTION_DOWN:
                {
                    // Disallow the parent to intercept touch events.

                    final ViewParent viewParent = getParent();
                    if (viewParent != null)
                        {
                            viewParent.requestDisallowInterceptTouchEvent(true);
                        }
                    break;
                }
        }
        return false;
    }
}
