/*
 * A plain holder of every style value TooltipPopup reads; all fields are public and mutable, and
 * the one constructor sets all twenty with no defaults.
 */
package app.view;

import android.graphics.Typeface;
import android.widget.PopupWindow;

/**
 * Style of a tooltip bubble: text and its look, bubble colours, paddings (dp), corner radius,
 * the gap to the anchor and how the bubble may be dismissed.
 */
public class TooltipConfig {
    /**
     * Drawable shown left of the text; 0 means no icon.
     */
    public int iconResId;
    public CharSequence text;
    /**
     * Gravity of the text inside the bubble; 0 keeps the TextView's default.
     */
    public int gravity;
    public int textColor;
    /**
     * Size in sp.
     */
    public float textSize;
    /**
     * Null falls back to Typeface.DEFAULT.
     */
    public Typeface typeface;
    /**
     * Border width in dp; 0 or less draws no border.
     */
    public int strokeWidth;
    public int strokeColor;
    public int backgroundColor;
    /**
     * All four paddings are in dp and converted to pixels when the bubble is built.
     */
    public int paddingTop;
    public int paddingBottom;
    public int paddingLeft;
    public int paddingRight;
    /**
     * Corner radius in dp.
     */
    public float cornerRadius;
    /**
     * Distance in dp between the anchor's edge and the bubble.
     */
    public int anchorGap;
    public boolean boldText;
    /**
     * When false, a tap on the bubble closes it whatever dismissOnInsideTouch says.
     */
    public boolean dismissOnOutsideTouch;
    public boolean dismissOnInsideTouch;
    /**
     * Passed to the PopupWindow; a focusable window takes key input and the back press.
     */
    public boolean focusable;
    /**
     * Called after the popup closes, once TooltipPopup has cleared its anchor.
     */
    public PopupWindow.OnDismissListener dismissListener;

    public TooltipConfig(int iconResId, CharSequence text, int gravity, int textColor, float textSize,
                         Typeface typeface, int strokeWidth, int strokeColor, int backgroundColor,
                         int paddingTop, int paddingBottom, int paddingLeft, int paddingRight,
                         float cornerRadius, int anchorGap, boolean boldText, boolean dismissOnOutsideTouch,
                         boolean dismissOnInsideTouch, boolean focusable,
                         PopupWindow.OnDismissListener dismissListener) {
        this.iconResId = iconResId;
        this.text = text;
        this.gravity = gravity;
        this.textColor = textColor;
        this.textSize = textSize;
        this.typeface = typeface;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.backgroundColor = backgroundColor;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.cornerRadius = cornerRadius;
        this.anchorGap = anchorGap;
        this.boldText = boldText;
        this.dismissOnOutsideTouch = dismissOnOutsideTouch;
        this.dismissOnInsideTouch = dismissOnInsideTouch;
        this.focusable = focusable;
        this.dismissListener = dismissListener;
    }
}
