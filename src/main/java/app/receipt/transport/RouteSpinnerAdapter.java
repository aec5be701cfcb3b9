/*
 * Fills a spinner dropdown with route labels, drawing each "→" or ">" separator as an arrow image
 * and highlighting the selected row. getView builds every row as a TextView and gives it a
 * SpinnerItemClickListener, which reports the click to listener and then records selectedPosition.
 * The three static builders apply the same separator-to-arrow rendering to labels shown elsewhere,
 * with a tinted or underlined variant.
 */
package app.receipt.transport;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.telvavia.bizplay.R;

import java.util.ArrayList;

public class RouteSpinnerAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<String> items;
    /**
     * Starts at 0, so the first row is highlighted until a row is clicked.
     */
    public int selectedPosition;
    /**
     * Must be set before any row is clicked, because SpinnerItemClickListener calls it without a
     * null check.
     */
    public OnItemClickListener listener;
    /**
     * When true, rows get no vertical padding instead of 16 pixels.
     */
    public boolean compact;

    public interface OnItemClickListener {
        void onItemClick(int position, String label);
    }

    public RouteSpinnerAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setCompact(boolean compact) { this.compact = compact; }

    /**
     * A null list yields zero rows, but getItem and getView still index the list directly.
     */
    @Override public int getCount() { return items != null ? items.size() : 0; }
    @Override public Object getItem(int position) { return items.get(position); }
    @Override public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String text = items.get(position);

        View view;
        // A recycled row keeps its old padding, color and listener, so every attribute below is
        // set again on each call.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.comm_spinner_route_item, parent, false);
        } else {
            view = convertView;
        }

        boolean isSelected = (selectedPosition == position);
        Drawable arrowDrawable = DrawableCompat.wrap(context.getResources().getDrawable(R.drawable.ic_arrow_category));
        int requiredColor = isSelected ? context.getResources().getColor(R.color.color_0c419a) : context.getResources().getColor(R.color.color_3e4449);
        arrowDrawable.setTint(requiredColor);

        // The cast relies on the root of comm_spinner_route_item being a TextView.
        TextView textView = (TextView) view;

        // Labels over 30 characters are cut, so a 35-character route shows its first 30 characters
        // plus "...", 33 in all.
        String safeText = text.length() > 30 ? text.substring(0, 30) + "..." : text;

        // Render path separators as arrow icons
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        if (safeText.contains("→") || safeText.contains(">")) {
            String[] routes = safeText.split("[→>]");
            ArrayList<String> routePoints = new ArrayList<>();

            // Blank pieces are dropped, so "A → → B" yields only A and B.
            for (String point : routes) {
                if (!TextUtils.isEmpty(point.trim())) {
                    routePoints.add(point.trim());
                }
            }

            // Each point except the last is followed by a space and a one-space span carrying the
            // arrow image, so "A → B" renders as " A", an arrow, then " B".
            for (int index = 0; index < routePoints.size(); index++) {
                String point = routePoints.get(index);
                if (index == routePoints.size() - 1) {
                    spannable.append(" ").append(point);
                } else {
                    int arrowRes = R.drawable.ic_arrow_category;
                    ImageSpan arrowSpan = new ImageSpan(context, arrowRes, ImageSpan.ALIGN_BASELINE);
                    spannable.append(" ").append(point).append(" ").append(" ", arrowSpan, 0);
                }
            }
        } else {
            spannable.append(safeText);
        }

        textView.setText(spannable);
        // Clears any compound drawables left on a recycled view; the arrows travel inside the text
        // instead.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        int textColor = (selectedPosition == position) ? context.getResources().getColor(R.color.color_0c419a) : Color.BLACK;
        textView.setTextColor(textColor);

        // Padding values are raw pixels, not density-scaled.
        int padV = compact ? 0 : 16;
        int padH = 26;
        textView.setPadding(padH, padV, padH, padV);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.spin_text_height);
        textView.setLayoutParams(layoutParams);

        // Built again on every bind so the click reports this row's position and its full,
        // untruncated label.
        textView.setOnClickListener(new SpinnerItemClickListener(this, position, text));
        return view;
    }

    /** Build a spannable with arrow separators from a path string (e.g. "A → B → C") */
    public static SpannableStringBuilder buildArrowText(Context context, String path) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String[] parts = path.split("[→>]");
        ArrayList<String> visibleParts = new ArrayList<>();
        for (String p : parts) {
            if (!TextUtils.isEmpty(p.trim())) {
                visibleParts.add(p.trim());
            }
        }
        for (int i = 0; i < visibleParts.size(); i++) {
            String part = visibleParts.get(i);
            if (i == visibleParts.size() - 1) {
                builder.append(" ").append(part);
            } else {
                int arrowRes = R.drawable.ic_arrow_category;
                ImageSpan span = new ImageSpan(context, arrowRes, ImageSpan.ALIGN_BASELINE);
                builder.append(" ").append(part).append(" ").append(" ", span, 0);
            }
        }
        return builder;
    }

    /** Build a spannable with arrow separators tinted with the given color resource */
    public static SpannableStringBuilder buildTintedArrowText(Context context, String path, int arrowColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String[] parts = path.split("[→>]");
        ArrayList<String> visibleParts = new ArrayList<>();
        for (String p : parts) {
            if (!TextUtils.isEmpty(p.trim())) {
                visibleParts.add(p.trim());
            }
        }
        for (int i = 0; i < visibleParts.size(); i++) {
            String part = visibleParts.get(i);
            if (i == visibleParts.size() - 1) {
                builder.append(" ").append(part);
            } else {
                int arrowRes = R.drawable.ic_arrow_category;
                ImageSpan span = new ImageSpan(context, arrowRes, ImageSpan.ALIGN_BASELINE);
                span.getDrawable().setColorFilter(context.getResources().getColor(arrowColor), android.graphics.PorterDuff.Mode.SRC_ATOP);
                builder.append(" ").append(part).append(" ").append(" ", span, 0);
            }
        }
        return builder;
    }

    /** Build an underlined route label with arrow separators */
    public static SpannableStringBuilder buildRouteLabel(Context context, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String[] parts = text.split("[→>]");
        ArrayList<String> firstParts = new ArrayList<>();

        if (parts.length == 1) {
            builder.append(parts[0]);
        } else {
            for (String p : parts) {
                if (!TextUtils.isEmpty(p.trim())) {
                    firstParts.add(p.trim());
                }
            }
            for (int i = 0; i < firstParts.size(); i++) {
                String part = firstParts.get(i);
                if (i == firstParts.size() - 1) {
                    builder.append(" ").append(part);
                } else {
                    int arrowRes = R.drawable.ic_arrow_category;
                    ImageSpan span = new ImageSpan(context, arrowRes, ImageSpan.ALIGN_BASELINE);

                    // Unlike the other builders, the first point gets no leading space, so "A > B"
                    // renders as "A", an arrow, then " B".
                    if (i == 0) {
                        builder.append(part);
                    } else {
                        builder.append(" ").append(part);
                    }

                    builder.append(" ").append(" ", span, 0);
                }
            }
            Drawable arrowDrawable = DrawableCompat.wrap(context.getResources().getDrawable(R.drawable.ic_arrow_category));
            int tintColor = context.getResources().getColor(R.color.color_3e4449);
            arrowDrawable.setTint(tintColor);
        }

        // The underline covers the whole text, including the arrow spans.
        UnderlineSpan underlineSpan = new UnderlineSpan();
        builder.setSpan(underlineSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }
}
