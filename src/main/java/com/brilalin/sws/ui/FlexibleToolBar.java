/*
 * Builds a fixed bar from three children of a RelativeLayout: a left row, a right row and a
 * centred title group. initLayout creates them, and every reset-style method calls it again. Item
 * methods wrap each image or text in a FrameLayout slot and append it to a row, numbering it with
 * a 1-based view id. A click on a slot or a clickable title goes through SlotClickListener to the
 * single listener field as a side number and the clicked view. Badges are TextViews added on top
 * of a slot's content, indexed in a SparseArray by side and index, and later calls look them up
 * again by that key.
 */
package com.brilalin.sws.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * App bar used on every screen: a row of items on the left (position 0), a centred title
 * (position 2 when clicked) and a row of items on the right (position 1).
 * <p>
 * Items are appended in call order; each sits in a slot whose view id is its 1-based index on its
 * side, so a listener tells two right-hand icons apart by {@code view.getId()}. The int arguments
 * after the drawable or text are the slot's left and right margins in dp. Colour arguments may be
 * either a colour resource id or a colour value.
 */
public class FlexibleToolBar extends RelativeLayout {

    /** Side of the bar an item sits on. */
    public static final int POSITION_LEFT = 0;
    /**
     * addSlot files any side other than POSITION_LEFT under this one.
     */
    public static final int POSITION_RIGHT = 1;
    /** Reported when the title (or its icon) is clicked. */
    public static final int POSITION_TITLE = 2;

    /** Old callback: receives the side (0 left, 1 right, 2 title) and the clicked slot. */
    public interface c_2 {
        /**
         * SlotClickListener calls this method, so it is the entry point for every click.
         */
        void a(int position, View view);
    }

    /**
     * Toolbar click callback. Implementers override whichever of the named methods they use; each
     * default hands on to the next, so exactly the overridden one runs.
     */
    public interface OnToolBarClickListener extends c_2 {
        /**
         * The defaults form a chain: a, onToolBarClick, onToolbarClick, onToolBarButtonClick,
         * onNavigationClick, onLeftIconClicked and finally the empty onToolBarItemClick. When two
         * methods are overridden, the one earlier in the chain receives the click and the later
         * one is not reached.
         */
        @Override
        default void a(int position, View view) {
            onToolBarClick(position, view);
        }

        default void onToolBarClick(int position, View view) {
            onToolbarClick(position, view);
        }

        default void onToolbarClick(int position, View view) {
            onToolBarButtonClick(position, view);
        }

        default void onToolBarButtonClick(int position, View view) {
            onNavigationClick(position, view);
        }

        default void onNavigationClick(int position, View view) {
            onLeftIconClicked(position, view);
        }

        default void onLeftIconClicked(int position, View view) {
            onToolBarItemClick(position, view);
        }

        default void onToolBarItemClick(int position, View view) {
        }
    }

    public LinearLayout leftLayout;
    public LinearLayout rightLayout;
    public LinearLayout titleLayout;
    public TextView titleView;
    public ImageView titleIcon;
    public int titleMaxLength = 0;
    /**
     * Holds the full title text. getToolBarTitle returns this, not the shortened text ending in
     * "..." that is displayed.
     */
    public String titleText = "";
    public c_2 listener;
    /** Badges by key position * 1000 + index. */
    public SparseArray<TextView> badges = new SparseArray<>();

    public FlexibleToolBar(Context context) {
        super(context);
        // Every constructor builds the layout right away, so the row and title fields are never
        // null after construction.
        initLayout();
    }

    public FlexibleToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public FlexibleToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    /** Builds the empty bar (left row, title, right row); any earlier content is dropped. */
    public void initLayout() {
        // The badge map is cleared together with the views, because its TextViews belonged to
        // slots that have just been removed.
        removeAllViews();
        badges.clear();
        setMinimumHeight(dp(56));

        leftLayout = new LinearLayout(getContext());
        leftLayout.setOrientation(LinearLayout.HORIZONTAL);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftLayout.setId(View.generateViewId());
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(leftLayout, lp);

        rightLayout = new LinearLayout(getContext());
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setId(View.generateViewId());
        lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(rightLayout, lp);

        titleLayout = new LinearLayout(getContext());
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLayout.setGravity(Gravity.CENTER);
        titleView = new TextView(getContext());
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.parseColor("#747474"));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleLayout.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleIcon = new ImageView(getContext());
        titleIcon.setVisibility(View.GONE);
        LinearLayout.LayoutParams ilp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ilp.leftMargin = dp(4);
        titleLayout.addView(titleIcon, ilp);
        // setOnClickListener makes a view clickable, so setClickable(false) has to come after it.
        // This keeps title taps ignored until setTitleIcon enables them.
        titleLayout.setOnClickListener(new SlotClickListener(POSITION_TITLE));
        titleLayout.setClickable(false);
        lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The title is centred on the whole bar, independent of how many items either row holds.
        lp.addRule(CENTER_IN_PARENT);
        addView(titleLayout, lp);
        // Title text and limit are cleared as well, whereas the listener field is left untouched
        // and survives a reset.
        titleText = "";
        titleMaxLength = 0;
    }

    /** Clears the bar to its empty state. */
    public void reset() {
        initLayout();
    }

    public void resetToolBar() {
        initLayout();
    }

    public void initToolBar() {
        initLayout();
    }

    /** Lays the bar out again, keeping its title (a screen may set the title first). */
    public void q() {
        // The text and the limit are saved because initLayout wipes them. The title colour, text
        // size and icon are not saved and return to their defaults.
        String title = titleText;
        int maxLength = titleMaxLength;
        initLayout();
        // The limit is restored before the title is set, so applyTitle shortens the restored text
        // with the old limit.
        titleMaxLength = maxLength;
        setToolBarTitle(title);
    }

    public void setOnToolBarClickListener(c_2 listener) {
        this.listener = listener;
    }

    // ---------------------------------------------------------------- title

    /** Longest title shown in full; a longer one is cut and ends with "...". 0 = no limit. */
    public void setToolBarTitleMaxLength(int maxLength) {
        titleMaxLength = maxLength;
        // Applies at once to the current title, so the order relative to setToolBarTitle does not
        // matter.
        applyTitle();
    }

    public void setToolBarTitle(String title) {
        // Null is stored as an empty string, so applyTitle and getToolBarTitle never see null.
        titleText = title == null ? "" : title;
        applyTitle();
    }

    public void setToolBarTitle(String title, int color) {
        setToolBarTitle(title);
        // The colour is set after the text, and like any colour argument here it may be a resource
        // id or a colour value.
        titleView.setTextColor(resolveColor(color));
    }

    public void setToolBarTitleWithColor(String title, int color) {
        setToolBarTitle(title, color);
    }

    public void setTitle(String title) {
        setToolBarTitle(title);
    }

    public void setTitle(String title, int color) {
        setToolBarTitle(title, color);
    }

    public void setTitleWithColor(String title, int color) {
        setToolBarTitle(title, color);
    }

    public void a(String title, int color) {
        setToolBarTitle(title, color);
    }

    public String getToolBarTitle() {
        return titleText;
    }

    public void setToolBarTitleTextSize(int sp) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /**
     * Shows an icon beside the title (side 0 after it, otherwise before it); with clickable set,
     * a click on the title reports position 2.
     */
    public void setTitleIcon(int side, int drawableRes, boolean clickable) {
        titleIcon.setImageResource(drawableRes);
        // Resource 0 hides the icon but still re-places it and sets the clickable flag.
        titleIcon.setVisibility(drawableRes == 0 ? View.GONE : View.VISIBLE);
        // The icon is removed and added again so that a change of side takes effect.
        titleLayout.removeView(titleIcon);
        LinearLayout.LayoutParams ilp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Side 0 appends the icon after the text with a 4 dp left margin. Any other value inserts
        // it at index 0 with a 4 dp right margin.
        if (side == 0) {
            ilp.leftMargin = dp(4);
            titleLayout.addView(titleIcon, ilp);
        } else {
            ilp.rightMargin = dp(4);
            titleLayout.addView(titleIcon, 0, ilp);
        }
        // This flag alone decides whether title taps reach the listener as position 2.
        titleLayout.setClickable(clickable);
    }

    private void applyTitle() {
        String text = titleText;
        if (titleMaxLength > 0 && text.length() > titleMaxLength) {
            // Example: with a limit of 5, "Settings page" is displayed as "Setti...".
            text = text.substring(0, titleMaxLength) + "...";
        }
        titleView.setText(text);
    }

    // ---------------------------------------------------------------- image items

    /** Appends an image item on the given side; returns its slot. */
    public View addImageButton(int position, int drawableRes, int leftMargin, int rightMargin) {
        ImageView image = new ImageView(getContext());
        image.setImageResource(drawableRes);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The 8 dp padding on every side enlarges the tap target around the drawable.
        image.setPadding(dp(8), dp(8), dp(8), dp(8));
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        return addSlot(position, image, flp, leftMargin, rightMargin);
    }

    /**
     * Like each alias below, this appends a new item on every call despite its name. Calling it
     * twice on the same side gives two slots, with ids 1 and 2.
     */
    public View setToolBarButton(int position, int drawableRes, int leftMargin, int rightMargin) {
        return addImageButton(position, drawableRes, leftMargin, rightMargin);
    }

    public View setToolBarButtons(int position, int drawableRes, int leftMargin, int rightMargin) {
        return addImageButton(position, drawableRes, leftMargin, rightMargin);
    }

    public View setToolBarButtonImage(int position, int drawableRes, int leftMargin, int rightMargin) {
        return addImageButton(position, drawableRes, leftMargin, rightMargin);
    }

    public View setToolBarIcon(int position, int drawableRes, int leftMargin, int rightMargin) {
        return addImageButton(position, drawableRes, leftMargin, rightMargin);
    }

    public View setToolBarIcons(int position, int drawableRes, int leftMargin, int rightMargin) {
        return addImageButton(position, drawableRes, leftMargin, rightMargin);
    }

    public View setToolBarItems(int position, int drawableRes, int leftMargin, int rightMargin) {
        return addImageButton(position, drawableRes, leftMargin, rightMargin);
    }

    public View setToolBarImages(int position, int drawableRes, int leftMargin, int rightMargin) {
        return addImageButton(position, drawableRes, leftMargin, rightMargin);
    }

    public View setImageButton(int position, int drawableRes, int leftMargin, int rightMargin) {
        return addImageButton(position, drawableRes, leftMargin, rightMargin);
    }

    public View setButton(int position, int drawableRes, int leftMargin, int rightMargin) {
        return addImageButton(position, drawableRes, leftMargin, rightMargin);
    }

    public View setButtons(int position, int drawableRes, int leftMargin, int rightMargin) {
        return addImageButton(position, drawableRes, leftMargin, rightMargin);
    }

    /**
     * The side still comes from the position argument, so this can add to either row.
     */
    public View setLeftButton(int position, int drawableRes, int leftMargin, int rightMargin) {
        return addImageButton(position, drawableRes, leftMargin, rightMargin);
    }

    public View setItemIcon(int position, int drawableRes, int leftMargin, int rightMargin) {
        return addImageButton(position, drawableRes, leftMargin, rightMargin);
    }

    public View addIcon(int position, int drawableRes, int leftMargin, int rightMargin) {
        return addImageButton(position, drawableRes, leftMargin, rightMargin);
    }

    public View addMenuButton(int position, int drawableRes, int leftMargin, int rightMargin) {
        return addImageButton(position, drawableRes, leftMargin, rightMargin);
    }

    /**
     * Returns the slot, not the ImageView. Use getItemContent for the image itself.
     */
    public View a(int position, int drawableRes, int leftMargin, int rightMargin) {
        return addImageButton(position, drawableRes, leftMargin, rightMargin);
    }

    /** Appends a logo image of the given width (dp) that keeps its aspect ratio. */
    public View addLogo(int position, int drawableRes, int leftMargin, int rightMargin, int widthDp) {
        ImageView logo = new ImageView(getContext());
        logo.setImageResource(drawableRes);
        // With the width fixed, adjustViewBounds lets the height follow the drawable's aspect
        // ratio. A widthDp of 0 or less wraps to the drawable's own size.
        logo.setAdjustViewBounds(true);
        logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(widthDp > 0 ? dp(widthDp) : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        return addSlot(position, logo, flp, leftMargin, rightMargin);
    }

    // ---------------------------------------------------------------- text items

    /** Appends a text item on the given side; returns its slot. */
    public View addTextButton(int position, String text, int leftMargin, int rightMargin) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(Color.parseColor("#747474"));
        textView.setPadding(dp(4), 0, dp(4), 0);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // The returned slot gets the same 1-based id and click reporting as an image item.
        return addSlot(position, textView, flp, leftMargin, rightMargin);
    }

    public View setTextButton(int position, String text, int leftMargin, int rightMargin) {
        return addTextButton(position, text, leftMargin, rightMargin);
    }

    public View setToolBarButtonText(int position, String text, int leftMargin, int rightMargin) {
        return addTextButton(position, text, leftMargin, rightMargin);
    }

    public View setItemText(int position, String text, int leftMargin, int rightMargin) {
        return addTextButton(position, text, leftMargin, rightMargin);
    }

    public View a(int position, String text, int leftMargin, int rightMargin) {
        return addTextButton(position, text, leftMargin, rightMargin);
    }

    /** Text size (sp) and colour of the text item at position/index. */
    public void setItemTextStyle(int position, int index, int textSizeSp, int color) {
        // An image item, a missing index or the title position yields a non-TextView, and then
        // nothing changes.
        View content = getItemContent(position, index);
        if (content instanceof TextView) {
            TextView textView = (TextView) content;
            // A size of 0 or less keeps the current size, while the colour is always applied.
            if (textSizeSp > 0) textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            textView.setTextColor(resolveColor(color));
        }
    }

    public void setToolBarButtonTextStyle(int position, int index, int textSizeSp, int color) {
        setItemTextStyle(position, index, textSizeSp, color);
    }

    public void b(int position, int index, int textSizeSp, int color) {
        setItemTextStyle(position, index, textSizeSp, color);
    }

    // ---------------------------------------------------------------- lookup

    /** The slot of the index-th (1-based) item on a side, or an unattached placeholder. */
    public View getToolBarButton(int position, int index) {
        LinearLayout row = row(position);
        // The index is 1-based, matching the slot ids. Position 2 and out-of-range indexes fall
        // through to the placeholder.
        if (row != null && index >= 1 && index <= row.getChildCount()) {
            return row.getChildAt(index - 1);
        }
        // The placeholder is a new unattached View, so callers never get null, but changes made to
        // it are not shown.
        return new View(getContext());
    }

    public View d(int position, int index) {
        return getToolBarButton(position, index);
    }

    public View getItemContent(int position, int index) {
        View slot = getToolBarButton(position, index);
        // The content is always the slot's first child because addSlot adds it before anything
        // else, and a badge is added after it.
        if (slot instanceof FrameLayout && ((FrameLayout) slot).getChildCount() > 0) {
            return ((FrameLayout) slot).getChildAt(0);
        }
        return slot;
    }

    // ---------------------------------------------------------------- badges

    /** Puts a small text badge (e.g. "N") on the item at position/index. */
    public View addBadge(int backgroundRes, int textSizeSp, int textColor, int position, int index, String text) {
        View slot = getToolBarButton(position, index);
        // For a missing item the placeholder is returned and no badge is created or stored.
        if (!(slot instanceof FrameLayout)) {
            return slot;
        }
        // Example key: the right side (1), second item gives 1 * 1000 + 2 = 1002.
        TextView badge = badges.get(position * 1000 + index);
        // A badge that exists is reused, so repeated calls update one badge instead of stacking
        // new ones.
        if (badge == null) {
            badge = new TextView(getContext());
            badge.setGravity(Gravity.CENTER);
            badge.setSingleLine(true);
            ((FrameLayout) slot).addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
            badges.put(position * 1000 + index, badge);
        }
        // Background 0 and a size of 0 or less keep the badge's previous values, while colour,
        // text and visibility are always set.
        if (backgroundRes != 0) badge.setBackgroundResource(backgroundRes);
        if (textSizeSp > 0) badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        badge.setTextColor(resolveColor(textColor));
        badge.setText(text);
        badge.setVisibility(View.VISIBLE);
        return badge;
    }

    public View getBadge(int position, int index) {
        TextView badge = badges.get(position * 1000 + index);
        // Returns an unattached View when no badge exists for that key.
        return badge != null ? badge : new View(getContext());
    }

    /** Padding of a badge in dp. */
    public void setBadgePadding(int position, int index, int left, int top, int right, int bottom) {
        View badge = badges.get(position * 1000 + index);
        if (badge != null) badge.setPadding(dp(left), dp(top), dp(right), dp(bottom));
    }

    /**
     * Where a badge sits on its item: its left edge at xPercent of the item's width and its
     * vertical centre yPercent of the height up from the item's bottom, moved by dx/dy dp.
     */
    public void setBadgeBounds(final int position, final int index, final int xPercent, final int yPercent, final int dx, final int dy) {
        final View badge = badges.get(position * 1000 + index);
        // Does nothing until addBadge has created a badge for this key.
        if (badge == null) return;
        final View slot = (View) badge.getParent();
        // Posting delays the work until after the pending layout pass, when the slot and the badge
        // have non-zero sizes to compute from.
        slot.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) badge.getLayoutParams();
                lp.gravity = Gravity.TOP | Gravity.LEFT;
                // Example: a slot 120 × 150 px, a badge 40 px tall, xPercent 60, yPercent 70 and
                // no dp shift. leftMargin is 72 and topMargin is 150 * 30 / 100 − 20 = 25.
                lp.leftMargin = slot.getWidth() * xPercent / 100 + dp(dx);
                // Only the top margin is clamped at 0, so a large yPercent cannot push the badge
                // above the slot.
                lp.topMargin = Math.max(0, slot.getHeight() * (100 - yPercent) / 100 - badge.getHeight() / 2 + dp(dy));
                badge.setLayoutParams(lp);
            }
        });
    }

    // ---------------------------------------------------------------- appearance

    public void setBackground(GradientDrawable drawable) {
        // An overload for GradientDrawable only. Other drawables go straight to
        // View.setBackground(Drawable).
        super.setBackground(drawable);
    }

    // ---------------------------------------------------------------- internals

    private LinearLayout row(int position) {
        if (position == POSITION_LEFT) return leftLayout;
        if (position == POSITION_RIGHT) return rightLayout;
        // Null tells callers that the position has no row of its own.
        return null;
    }

    private View addSlot(int position, View content, FrameLayout.LayoutParams contentParams, int leftMargin, int rightMargin) {
        LinearLayout row = row(position);
        // An unknown position, including 2, is filed on the right, and the listener below reports
        // it as POSITION_RIGHT.
        if (row == null) row = rightLayout;
        FrameLayout slot = new FrameLayout(getContext());
        slot.addView(content, contentParams);
        // The id is the item's 1-based index in its row. The left and right rows both start at 1,
        // so a listener needs the position as well as the id.
        slot.setId(row.getChildCount() + 1);
        // A minimum width of 40 dp keeps small icons tappable.
        slot.setMinimumWidth(dp(40));
        slot.setOnClickListener(new SlotClickListener(position == POSITION_LEFT ? POSITION_LEFT : POSITION_RIGHT));
        // Full-height slots make the whole height of the bar tappable for each item.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.leftMargin = dp(leftMargin);
        lp.rightMargin = dp(rightMargin);
        row.addView(slot, lp);
        return slot;
    }

    /** A colour resource id is looked up; anything else is taken as a colour value. */
    public int resolveColor(int color) {
        int type = color >>> 24;
        // Top byte 0x7f is the app's resource package and 0x01 the platform's. For example,
        // 0x7f050003 is looked up, while 0xFF747474 is returned as is.
        if (type == 0x7f || type == 0x01) {
            try {
                return getResources().getColor(color);
            } catch (Resources.NotFoundException e) {
                // A colour value whose alpha byte is 0x7f or 0x01 and that names no resource is
                // returned unchanged.
                return color;
            }
        }
        return color;
    }

    public int dp(int value) {
        // The cast truncates. For example, 4 dp at density 2.625 gives 10.5, which becomes 10 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Reports a click on a slot or the title to the listener with its position. */
    public class SlotClickListener implements View.OnClickListener {
        public final int position;

        public SlotClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // With no listener set, clicks are dropped silently.
            if (listener != null) {
                listener.a(position, v);
            }
        }
    }
}
