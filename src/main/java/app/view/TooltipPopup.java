/*
 * create only stores the activity, style, anchor and placement; show builds a styled TextView from
 * the config, wraps it in a PopupWindow and places it against the anchor, and dismiss closes it.
 * Closing by any route runs the dismiss listener, which clears the anchor, so one instance shows
 * its bubble at most once and a new one is needed for the next time.
 */
package app.view;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A tooltip bubble shown above or below an anchor view (gravity Gravity.TOP or Gravity.BOTTOM),
 * styled by a TooltipConfig. The anchor is cleared once the bubble is dismissed.
 */
public class TooltipPopup {
    public Activity activity;
    public TooltipConfig config;
    public View anchor;
    public int gravity;
    public PopupWindow popup;

    public static TooltipPopup create(Activity activity, TooltipConfig config, View anchor, int gravity) {
        // Nothing is shown yet; show must be called.
        TooltipPopup tooltip = new TooltipPopup();
        tooltip.activity = activity;
        tooltip.config = config;
        tooltip.anchor = anchor;
        tooltip.gravity = gravity;
        return tooltip;
    }

    public int dp(float value) {
        // Truncates toward zero: 4 dp at density 2.625 is 10.5 px and becomes 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    public final TextView createContent() {
        // Builds a new view on each call; show calls it once per popup.
        TextView text = new TextView(activity);
        text.setText(config.text);
        text.setTextColor(config.textColor);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize);
        Typeface typeface = config.typeface != null ? config.typeface : Typeface.DEFAULT;
        text.setTypeface(typeface, config.boldText ? Typeface.BOLD : Typeface.NORMAL);
        if (config.gravity != 0) {
            text.setGravity(config.gravity);
        }
        if (config.iconResId != 0) {
            text.setCompoundDrawablesWithIntrinsicBounds(config.iconResId, 0, 0, 0);
            // 4 dp gap between icon and text.
            text.setCompoundDrawablePadding(dp(4));
        }
        text.setPadding(dp(config.paddingLeft), dp(config.paddingTop), dp(config.paddingRight), dp(config.paddingBottom));
        GradientDrawable background = new GradientDrawable();
        background.setColor(config.backgroundColor);
        // The radius goes through dp, so it is rounded down to whole pixels.
        background.setCornerRadius(dp(config.cornerRadius));
        if (config.strokeWidth > 0) {
            background.setStroke(dp(config.strokeWidth), config.strokeColor);
        }
        text.setBackground(background);
        return text;
    }

    public void show() {
        // Returns quietly when the anchor is gone, which is always so after a dismissal, or when
        // the activity is closing.
        if (anchor == null || activity.isFinishing()) {
            return;
        }
        // Keeps a second window from opening over one already showing.
        if (popup != null && popup.isShowing()) {
            return;
        }
        TextView content = createContent();
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, config.focusable);
        // Transparent window background, so only the text's GradientDrawable is visible.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(config.dismissOnOutsideTouch);
        // A tap on the bubble always closes it unless only outside touches were asked for.
        if (config.dismissOnInsideTouch || !config.dismissOnOutsideTouch) {
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // Runs on every close: tap, outside touch, back press or dismiss().
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                anchor = null;
                if (config.dismissListener != null) {
                    config.dismissListener.onDismiss();
                }
            }
        });
        // Measured before showing so its width and height are known for placement.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int gap = dp(config.anchorGap);
        // Centres horizontally: anchor 200 px and bubble 120 px give x = 40; a wider bubble gives
        // a negative x.
        int x = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        // Masking lets TOP combined with a horizontal gravity still count as above; anything else,
        // including 0, goes below.
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
            // Drop-down offsets start below the anchor, so moving up by anchor height, bubble
            // height and gap puts the bubble above it: 100 + 60 + 8 gives y = -168, leaving 8 px
            // between bubble and anchor.
            popup.showAsDropDown(anchor, x, -(anchor.getHeight() + content.getMeasuredHeight() + gap));
        } else {
            popup.showAsDropDown(anchor, x, gap);
        }
    }

    public void dismiss() {
        // Does nothing when no bubble is showing.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
