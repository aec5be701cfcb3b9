/*
 * Image view that is always as tall as it is wide. It measures normally, then overrides the height
 * with the measured width.
 */
package com.telvavia.bizplay.comm.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 정사각형으로 크기 설정

        int width = this.getMeasuredWidth();
        // Height comes only from width, so the height spec is ignored after super has run.
        setMeasuredDimension(width, width);
    }
}
