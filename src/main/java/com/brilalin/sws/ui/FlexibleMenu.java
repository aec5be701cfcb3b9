/*
 * Builds a vertical list of TextView items inside a focusable PopupWindow and places it relative
 * to an anchor view. The constructor creates the container and the popup once, setMenuItems fills
 * or replaces the items, and showMenu measures the content and computes window coordinates from
 * the anchor's position. Item padding and colours are kept in fields, so their values apply to
 * items created later. All items share one click listener and one touch listener, and both are
 * handed this menu rather than a callback. selectedId is static and shared by every instance.
 */
package com.brilalin.sws.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.ui.listeners.MenuItemClickListener;
import app.ui.listeners.MenuTouchListener;

/**
 * Drop-down menu shown in a PopupWindow under (or beside) an anchor view. Each item is a TextView
 * whose view id is its index in the item array; the selected item keeps a highlight colour and
 * background while the menu is open (handled by MenuTouchListener).
 */
public class FlexibleMenu {

    /** Item callback: gets the clicked item's index. */
    public interface a_2 {
        /**
         * The single abstract method, so implementers write a(position) and onItemClick only
         * forwards to it.
         */
        void a(int position);

        default void onItemClick(int position) {
            a(position);
        }
    }

    /** Index of the last chosen item, -1 when none. */
    public static int selectedId = -1;

    public final Activity activity;
    public final int backgroundRes;
    public final int width;
    public final int itemHeight;
    public final int animationStyle;

    public PopupWindow popup;
    public LinearLayout contentView;
    public a_2 itemClickListener;

    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    /**
     * Both defaults are the same grey, so the selected and unselected text look alike until
     * setMenuItems supplies colours.
     */
    public int normalTextColor = Color.parseColor("#3e4449");
    public int selectedTextColor = Color.parseColor("#3e4449");
    public int selectedBackground = 0;
    public boolean textColorEnabled;
    public boolean backgroundEnabled;
    public boolean keepPadding = true;

    /**
     * @param backgroundRes  drawable behind the items, 0 for a white card with a thin border
     * @param width          popup width in px
     * @param itemHeight     height of one item in px
     * @param animationStyle popup animation style, 0 for the default
     */
    public FlexibleMenu(Activity activity, int backgroundRes, int width, int itemHeight, int animationStyle) {
        this.activity = activity;
        this.backgroundRes = backgroundRes;
        this.width = width;
        this.itemHeight = itemHeight;
        this.animationStyle = animationStyle;
        // The field is static, so building any menu also clears the selection recorded by every
        // other menu.
        selectedId = -1;

        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        // With backgroundRes 0 the container gets a drawn card instead: white fill, a 1 px
        // light-grey stroke and corners rounded by 2 dp.
        if (backgroundRes != 0) {
            contentView.setBackgroundResource(backgroundRes);
        } else {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setStroke(1, Color.parseColor("#dddddd"));
            bg.setCornerRadius(dp(2));
            contentView.setBackground(bg);
        }

        // A width of 0 or less makes the popup wrap its content. The last argument makes the popup
        // focusable, so it takes key input while shown.
        popup = new PopupWindow(contentView, width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background is what lets a touch outside dismiss the popup on older platform
        // versions, and a transparent one keeps the container's own background visible.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        if (animationStyle != 0) {
            popup.setAnimationStyle(animationStyle);
        }
    }

    /** Inner padding of each item in dp. */
    public void setMenuPadding(int left, int top, int right, int bottom) {
        // Values are stored in dp and converted for each view. Items that already exist are
        // updated here, and items added later by setMenuItems read the stored fields, so this may
        // be called before or after filling the menu.
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        for (int i = 0; i < contentView.getChildCount(); i++) {
            contentView.getChildAt(i).setPadding(dp(left), dp(top), dp(right), dp(bottom));
        }
    }

    public void a(int left, int top, int right, int bottom) {
        setMenuPadding(left, top, right, bottom);
    }

    /**
     * Fills the menu.
     *
     * @param textSizeSp         item text size
     * @param normalColorRes     colour of unselected items
     * @param selectedColorRes   colour of the selected item
     * @param selectedBgColorRes background of the selected item
     * @param highlight          whether the selected item is highlighted
     */
    public void setMenuItems(String[] items, int textSizeSp, int normalColorRes, int selectedColorRes, int selectedBgColorRes, boolean highlight) {
        // Each argument may be a colour resource id or a plain colour value, because resolveColor
        // decides between the two.
        normalTextColor = resolveColor(normalColorRes);
        selectedTextColor = resolveColor(selectedColorRes);
        selectedBackground = resolveColor(selectedBgColorRes);
        // One flag enables both the text highlight and the background highlight.
        textColorEnabled = highlight;
        backgroundEnabled = highlight;

        // Old items are removed first, so a second call replaces the list rather than appending to
        // it.
        contentView.removeAllViews();
        MenuItemClickListener clickListener = new MenuItemClickListener(this);
        MenuTouchListener touchListener = new MenuTouchListener(this);
        // A null array leaves the menu empty instead of throwing.
        for (int i = 0; items != null && i < items.length; i++) {
            TextView item = new TextView(activity);
            // The view id equals the array index. setItemTextColor and setItemBackground depend on
            // this when they look items up by id.
            item.setId(i);
            item.setText(items[i]);
            item.setSingleLine(true);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            item.setTextColor(normalTextColor);
            item.setPadding(dp(paddingLeft), dp(paddingTop), dp(paddingRight), dp(paddingBottom));
            item.setOnClickListener(clickListener);
            item.setOnTouchListener(touchListener);
            // Items fill the popup width. Their height is itemHeight in px when positive,
            // otherwise the height of the text plus padding.
            contentView.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    itemHeight > 0 ? itemHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void a(String[] items, int textSizeSp, int normalColorRes, int selectedColorRes, int selectedBgColorRes, boolean highlight) {
        setMenuItems(items, textSizeSp, normalColorRes, selectedColorRes, selectedBgColorRes, highlight);
    }

    public void setItemTextColor(int id, int color) {
        // An id with no matching item is ignored, so both setters do nothing for out-of-range
        // indexes.
        View item = contentView.findViewById(id);
        if (item instanceof TextView) {
            ((TextView) item).setTextColor(color);
        }
    }

    public void setItemBackground(int id, int color) {
        View item = contentView.findViewById(id);
        if (item != null) {
            item.setBackgroundColor(color);
        }
    }

    /**
     * Shows the menu at the anchor.
     *
     * @param horizontal 0 right edges aligned, 1 left edges aligned, 2 centred on the anchor
     * @param vertical   0 over the anchor's top, 1 above it, 2 centred on it, 3 below it
     */
    public void showMenu(int horizontal, int vertical, View anchor, int xOffset, int yOffset) {
        // The content is measured by hand because it has not been laid out before the first show.
        // With a positive width the measure is exact, otherwise it is unconstrained, so the
        // computed size matches what the popup will use.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(width > 0 ? width : 0, width > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int menuWidth = contentView.getMeasuredWidth();
        int menuHeight = contentView.getMeasuredHeight();
        int[] location = new int[2];
        // These coordinates are relative to the window, which is the frame showAtLocation with
        // NO_GRAVITY expects.
        anchor.getLocationInWindow(location);

        int x;
        // Example: an anchor at x 600 that is 100 px wide, with a menu 300 px wide. Case 1 gives
        // 600. Case 2 gives 600 + (100 − 300) / 2 = 500. The default gives 600 + 100 − 300 = 400,
        // so the right edges meet at 700.
        switch (horizontal) {
            case 1:
                x = location[0];
                break;
            case 2:
                x = location[0] + (anchor.getWidth() - menuWidth) / 2;
                break;
            default:
                x = location[0] + anchor.getWidth() - menuWidth;
                break;
        }
        int y;
        // Example: an anchor at y 200 that is 50 px tall, with a menu 400 px tall. Case 3 gives
        // 250, just below the anchor. The default gives 200, covering the anchor. Case 1 gives
        // −200, which becomes 0 in the next step.
        switch (vertical) {
            case 1:
                y = location[1] - menuHeight;
                break;
            case 2:
                y = location[1] + (anchor.getHeight() - menuHeight) / 2;
                break;
            case 3:
                y = location[1] + anchor.getHeight();
                break;
            default:
                y = location[1];
                break;
        }
        // Only the left and top edges are kept on screen by clamping the offset sums at 0. Nothing
        // limits the right or bottom edge.
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x + xOffset), Math.max(0, y + yOffset));
    }

    public void a(int horizontal, int vertical, View anchor, int xOffset, int yOffset) {
        showMenu(horizontal, vertical, anchor, xOffset, yOffset);
    }

    /**
     * Replaces any earlier callback. Because the item listeners hold the menu and not the
     * callback, this can be set before or after the items are created.
     */
    public void setOnMenuItemClickListener(a_2 listener) {
        itemClickListener = listener;
    }

    public void a(a_2 listener) {
        setOnMenuItemClickListener(listener);
    }

    public void dismiss() {
        popup.dismiss();
    }

    private int resolveColor(int color) {
        // The top byte of a resource id is its package: 0x7f for the app and 0x01 for the
        // platform. For example, 0x7f060012 is looked up, while 0xFF3E4449 comes back as it is.
        int type = color >>> 24;
        if (type == 0x7f || type == 0x01) {
            try {
                return activity.getResources().getColor(color);
            } catch (Resources.NotFoundException e) {
                // A colour value whose alpha byte happens to be 0x7f or 0x01 is first tried as a
                // resource, and when no such resource exists it falls back to itself here.
                return color;
            }
        }
        return color;
    }

    private int dp(int value) {
        // The cast truncates. For example, 2 dp at density 2.75 gives 5.5, which becomes 5 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}
