package com.telvavia.bizplay.ui.card.card_registration.personal_card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that lays out all its rows at once instead of scrolling inside its parent.
 */
public class CompanyCardView extends GridView {
    public CompanyCardView(Context context) {
        super(context);
    }

    public CompanyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompanyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Measures with a very large height limit so every item of the grid is shown
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a MeasureSpec hold the mode, so the size is shifted down to fit the
        // 30-bit size field. With AT_MOST, the grid takes the full height of its items.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
