/*
 * LinearLayout whose onMeasure hands the width spec in as the height spec too, so both dimensions
 * get the same size and mode; an exact 200px width spec, for example, also yields an exact 200px
 * height spec.
 */
package com.telvavia.bizplay.ui.more.gen_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class GridSquareItem extends LinearLayout {
    public GridSquareItem(Context context) {
        super(context);
    }

    public GridSquareItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridSquareItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height follows the width so the item stays square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
