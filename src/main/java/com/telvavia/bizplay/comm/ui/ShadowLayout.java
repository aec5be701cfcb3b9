/*
 * Draws a rounded white panel with a drop shadow behind the children of a frame layout. init sets
 * setShadowLayer on one shared Paint and reserves padding for the shadow. onDraw fills the padded
 * area with that paint before the children are drawn. setShadow rebuilds the paint and redraws,
 * and setIsShadowed only toggles whether the panel is drawn. The radius and offset are kept in
 * pixels, converted from dp.
 */
package com.telvavia.bizplay.comm.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * FrameLayout that draws a soft rounded shadow around its content; the padding leaves room for
 * the shadow.
 */
public class ShadowLayout extends FrameLayout {

    public float shadowRadius;
    public float cornerRadius;
    public float shadowDy;
    public int shadowColor = Color.parseColor("#33000000");
    public int fillColor = Color.WHITE;
    public boolean shadowed = true;
    /**
     * Fills with fillColor and carries the shadow layer. fillColor is copied into it only by
     * updatePaint, so assigning the field directly shows after the next setShadow.
     */
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by every onDraw call to avoid allocating a rectangle per frame.
     */
    public final RectF rect = new RectF();

    public ShadowLayout(Context context) {
        super(context);
        init();
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // FrameLayout skips onDraw by default, so the panel would never be drawn without this.
        setWillNotDraw(false);
        // A paint shadow layer on shapes only renders on a software layer on hardware-accelerated
        // windows in older platform versions.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        shadowRadius = dp(6);
        cornerRadius = dp(4);
        shadowDy = dp(2);
        // Padding set in XML is kept as is. Only a view with no padding at all gets the shadow
        // radius on every side, for example 6dp at density 2.0 gives 12px.
        if (getPaddingLeft() == 0 && getPaddingTop() == 0 && getPaddingRight() == 0 && getPaddingBottom() == 0) {
            int pad = (int) shadowRadius;
            setPadding(pad, pad, pad, pad);
        }
        updatePaint();
    }

    /**
     * The radius and offset are in dp. Padding is not recomputed here, so a larger radius can be
     * clipped by the earlier padding.
     */
    public void setShadow(int color, float radiusDp, float dyDp) {
        shadowColor = color;
        shadowRadius = dp(radiusDp);
        shadowDy = dp(dyDp);
        updatePaint();
        invalidate();
    }

    /** Turns the shadow on or off. */
    public void setIsShadowed(boolean shadowed) {
        this.shadowed = shadowed;
        invalidate();
    }

    private void updatePaint() {
        shadowPaint.setColor(fillColor);
        shadowPaint.setShadowLayer(shadowRadius, 0, shadowDy, shadowColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The panel covers the content area inside the padding, and the shadow spills into the
        // padding around it.
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (shadowed) {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint);
        }
        // Children are drawn after onDraw, so they sit on top of the filled panel.
        super.onDraw(canvas);
    }

    /**
     * Converts dp to pixels with the display density. For example, 4dp at density 3.0 gives 12px.
     */
    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
