/*
 * Static helpers with no instance state; the only shared state is the static fields i, j and m,
 * which callers overwrite and nothing here clears. Alerts all go through show, which records the
 * listener and dialog, wires both buttons to press and shows the dialog unless its activity is
 * finishing; press closes first and reports after. The amount, date and language helpers are pure
 * text or preference transforms, and the date readers all parse through m(String), so every raw
 * form follows the same length rules.
 */
package b.h.l;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.util.CursorUtil;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.comm.alert.CommAlertDialog;
import app.comm.alert.DialogButtonListener;
import app.model.TextBlock;
import app.ui.DateFormats;
import file.attachment.Attachment;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.alert.DlgAlert;

/**
 * App-wide static helpers: the app's alerts (shown at once, reporting the pressed button to a
 * DialogButtonListener), the shared dialog and photo hand-over state, amount and date text,
 * the chosen language, highlight colours, dp/px and badge backgrounds, the card brand style, and
 * a few data-binding and Room helpers the generated code calls.
 */
public final class f_2 {

    /** Listener of the alert shown last. */
    public static DialogButtonListener i;
    /** The alert (or loading dialog) shown last. */
    public static CommAlertDialog j;
    /** Attachments handed to the picture viewer. */
    public static ArrayList<Attachment> m = new ArrayList<>();

    /** Key of the chosen language in the default shared preferences. */
    public static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    /** Button index reported for the left button (2, as the update dialogs' callbacks read it); the right (or only) button reports 1. */
    public static final int LEFT = 2;
    /**
     * Also the index of the single button of one-button alerts.
     */
    public static final int RIGHT = 1;

    /**
     * Private: only static members.
     */
    private f_2() {
    }

    // ---- alerts ----

    /** One-button alert: message, button text. */
    public static CommAlertDialog a(Context context, String msg, String btn, DialogButtonListener listener, boolean cancelable) {
        // Null title and null left text make a one-button alert without a title.
        return show(context, null, msg, null, btn, listener, cancelable);
    }

    /** Two-button alert: message, left and right button texts. */
    public static CommAlertDialog a(Context context, String msg, String leftBtn, String rightBtn, DialogButtonListener listener, boolean cancelable) {
        return show(context, null, msg, leftBtn, rightBtn, listener, cancelable);
    }

    /** One-button alert with a title: title, message, button text; not cancelable. */
    public static CommAlertDialog a(Context context, String title, String msg, String btn, DialogButtonListener listener) {
        // Cancel is forced to false, so only the button closes this alert.
        return show(context, title, msg, null, btn, listener, false);
    }

    /** Two-button alert with a title. */
    public static CommAlertDialog a(Context context, String title, String msg, String leftBtn, String rightBtn, DialogButtonListener listener, boolean cancelable) {
        return show(context, title, msg, leftBtn, rightBtn, listener, cancelable);
    }

    /**
     * Builds and shows the alert (layout comm_alert_dialog); a null or empty title hides the title
     * and a null left text leaves only the right button. A press closes the alert, then tells the
     * listener the button's index (left 2, right 1) and kind.
     */
    public static CommAlertDialog show(Context context, String title, String msg, String leftBtn, String rightBtn,
                                       final DialogButtonListener listener, boolean cancelable) {
        // A fresh view and dialog on each call; the layout may lack any of the four views, which
        // the null checks below allow.
        View view = View.inflate(context, R.layout.comm_alert_dialog, null);
        final CommAlertDialog dialog = new CommAlertDialog(context, view);
        // Every alert overwrites these, so they point at the latest one even after it is closed.
        i = listener;
        j = dialog;
        // One flag governs both the back press and a touch outside.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);

        TextView titleView = view.findViewById(R.id.alertTitle);
        TextView messageView = view.findViewById(R.id.alert_message);
        TextView leftView = view.findViewById(R.id.btn_left);
        TextView rightView = view.findViewById(R.id.btn_right);
        if (titleView != null) {
            // An empty title counts as none, so the title view is removed rather than left blank.
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            titleView.setText(title);
        }
        if (messageView != null) {
            messageView.setText(msg);
        }
        if (leftView != null) {
            // Only null hides the left button; an empty string still shows an empty button.
            leftView.setVisibility(leftBtn == null ? View.GONE : View.VISIBLE);
            leftView.setText(leftBtn);
            // The lambdas capture this dialog and listener, not the statics, so an older alert
            // still reports to its own listener after a newer one replaced i and j.
            leftView.setOnClickListener(v -> press(dialog, listener, LEFT, DlgAlert.DIALOG_BTN.LEFT_BTN));
        }
        if (rightView != null) {
            // The right button is always visible, even with a null text.
            rightView.setText(rightBtn);
            rightView.setOnClickListener(v -> press(dialog, listener, RIGHT, DlgAlert.DIALOG_BTN.RIGHT_BTN));
        }
        // For a finishing activity the dialog is built, stored in j and returned but not shown;
        // other contexts always show it.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    private static void press(CommAlertDialog dialog, DialogButtonListener listener, int index, DlgAlert.DIALOG_BTN btn) {
        // Closing first lets the listener open another alert without the old one in the way; the
        // check skips a dialog already gone.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // With a null listener the press still closes the alert.
        if (listener != null) {
            listener.onButtonClick(index, btn);
        }
    }

    // ---- amounts ----

    /** Amount with thousands separators and its fraction as given: "1234567" gives "1,234,567", "23.45" stays "23.45"; blank stays blank. */
    public static String k(String amount) {
        // Null, empty or spaces-only input gives empty text.
        if (amount == null || amount.trim().isEmpty()) {
            return "";
        }
        try {
            // Commas are stripped so formatted text reads back: "1,234.50" gives "1,234.5";
            // trailing fraction zeros are dropped, more than ten fraction digits are rounded, and
            // US symbols keep "," and "." whatever the device locale.
            BigDecimal value = new BigDecimal(amount.trim().replace(",", ""));
            return new DecimalFormat("#,##0.##########", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
        } catch (NumberFormatException e) {
            // Text BigDecimal cannot read, such as "abc" or a lone "-", comes back unchanged.
            return amount;
        }
    }

    /** Amount that may carry decimals: "1234.50" gives "1,234.5"; blank stays blank. */
    public static String l(String amount) {
        return app.util.KeyboardUtil.addComma(amount);
    }

    /**
     * Amount being typed: keeps the digits and the first ".", groups the whole part with ","
     * and keeps the typed fraction as it is ("1234." stays "1,234."). A leading "-" is kept only
     * when negative amounts are allowed.
     */
    public static String a(String input, boolean allowNegative) {
        if (input == null) {
            return "";
        }
        // The sign is read once from the trimmed start; a "-" anywhere else is dropped with the
        // other non-digits.
        boolean negative = allowNegative && input.trim().startsWith("-");
        StringBuilder whole = new StringBuilder();
        StringBuilder fraction = null;
        for (char c : input.toCharArray()) {
            // Only the first "." opens the fraction; later ones are ignored, so "1.2.3" gives
            // "1.23".
            if (c == '.' && fraction == null) {
                fraction = new StringBuilder();
            } else if (Character.isDigit(c)) {
                (fraction == null ? whole : fraction).append(c);
            }
        }
        // Leading zeros go through BigDecimal, so "007" gives "7"; ".5" gives "0.5"; input with no
        // digits and no dot gives empty text.
        String wholeText = whole.length() == 0 ? (fraction == null ? "" : "0") : k(new BigDecimal(whole.toString()).toPlainString());
        // The fraction is not reformatted, so zeros typed after the dot stay: "12.50" stays
        // "12.50".
        String out = fraction == null ? wholeText : wholeText + "." + fraction;
        // With negatives allowed, a lone "-" gives "-" so the sign can be typed first.
        return negative ? "-" + out : out;
    }

    /** Same as a(String, boolean): formats an amount while it is typed. */
    public static String b(String input, boolean allowNegative) {
        return a(input, allowNegative);
    }

    /**
     * A business (10 digits) or corporate (13 digits) registration number with its dashes:
     * "1234567890" gives "123-45-67890"; any other text is returned as it is.
     */
    public static String i(String number) {
        if (number == null) {
            return "";
        }
        // Only pure digit strings match; an already dashed "123-45-67890" is returned unchanged.
        if (number.matches("\\d{10}")) {
            return number.substring(0, 3) + "-" + number.substring(3, 5) + "-" + number.substring(5);
        }
        if (number.matches("\\d{13}")) {
            // 13 digits are split after the sixth into groups of 6 and 7.
            return number.substring(0, 6) + "-" + number.substring(6);
        }
        return number;
    }

    // ---- dates ----

    /** Parses "yyyyMMddHHmmss", "yyyyMMddHHmm" or "yyyyMMdd" (other characters ignored); null when it can't. */
    public static Date m(String text) {
        if (text == null) {
            return null;
        }
        // Separators vanish first, so a dotted or dashed 8-digit date reads as yyyyMMdd.
        String digits = text.replaceAll("[^0-9]", "");
        String pattern;
        // Any other digit count, such as 6 or 10, gives null.
        switch (digits.length()) {
            case 14: pattern = "yyyyMMddHHmmss"; break;
            case 12: pattern = "yyyyMMddHHmm"; break;
            case 8: pattern = "yyyyMMdd"; break;
            default: return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.KOREA);
        // Not lenient, so month 13 or hour 25 gives null instead of rolling over.
        format.setLenient(false);
        try {
            // Parsed in the device's default time zone.
            return format.parse(digits);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The date as "yyyyMMddHHmmss", the form m(String) reads back. */
    public static String c(Date date) {
        // A null date gives empty text; m(String) reads the result back to the same second.
        return date == null ? "" : new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(date);
    }

    /** Date and time for display: "yyyy.MM.dd HH:mm". */
    public static String a(Date date) {
        // A null date gives empty text.
        return date == null ? "" : new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.KOREA).format(date);
    }

    /** Date for display: "yyyy.MM.dd". */
    public static String b(Date date) {
        return date == null ? "" : new SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(date);
    }

    /** A raw date-time ("yyyyMMdd[HHmm[ss]]") as display text in the chosen language. */
    public static String c(Context context, String raw) {
        return DateFormats.formatDateTimeLocalized(context, raw);
    }

    /** A raw date or date-time as "yyyy.MM.dd" or "yyyy.MM.dd HH:mm"; unreadable text is returned as it is. */
    public static String g(String raw) {
        Date date = m(raw);
        if (date == null) {
            // Null gives empty text; unreadable text comes back as given.
            return raw == null ? "" : raw;
        }
        // 8 digits show the date only; 12 or 14 show minutes, so seconds are dropped.
        return raw.replaceAll("[^0-9]", "").length() == 8 ? b(date) : a(date);
    }

    /** A raw date-time as "yyyy-MM-dd HH:mm:ss" (date only when no time is given); the date part is before the space. */
    public static String h(String raw) {
        Date date = m(raw);
        if (date == null) {
            return raw == null ? "" : raw;
        }
        // Unlike g, 12-digit input also shows seconds, always as :00.
        String pattern = raw.replaceAll("[^0-9]", "").length() == 8 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss";
        return new SimpleDateFormat(pattern, Locale.KOREA).format(date);
    }

    // ---- language ----

    /** The chosen language code, or the device's when none was chosen. */
    public static String a(Application application) {
        // Falls back to the process default language, which applyLanguage replaces with the last
        // applied one.
        return b(application, Locale.getDefault().getLanguage());
    }

    /** The chosen language code, or defaultLanguage when none was chosen. */
    public static String b(Context context, String defaultLanguage) {
        // A saved value wins even when the default differs; the default applies only when the key
        // is absent.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, defaultLanguage);
    }

    /** Saves the language and applies it to the context's resources; returns the context to use. */
    public static Context d(Context context, String language) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(SELECTED_LANGUAGE, language);
        // apply writes in the background, but the in-memory preferences change at once, so b reads
        // the new value immediately.
        editor.apply();
        return applyLanguage(context, language);
    }

    /** Wraps a base context in the chosen language (for attachBaseContext). */
    public static Context g(Context base) {
        return applyLanguage(base, b(base, Locale.getDefault().getLanguage()));
    }

    private static Context applyLanguage(Context context, String language) {
        // Null or empty keeps the context and the default locale unchanged.
        if (language == null || language.isEmpty()) {
            return context;
        }
        // Built from the language alone, with no region.
        Locale locale = new Locale(language);
        // Process-wide: later Locale.getDefault() calls, including the fallbacks in a(Application)
        // and g(Context), return this locale.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // API 24 and above return a new context and leave the passed context's resources as they
        // were; older versions change those resources in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.createConfigurationContext(configuration);
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    // ---- highlight ----

    /** The highlight colour ("#rrggbb") for matched search text: the theme's accent colour. */
    public static String c(Context context) {
        TypedValue value = new TypedValue();
        // Used when the theme's colorAccent is missing or is not a colour value.
        int color = 0xFF0C419A;
        // Resolving references follows colour resource links to the final value.
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            color = value.data;
        }
        // Dropping the alpha leaves six hex digits: 0xFF336699 gives "#336699".
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /** Same highlight colour as c(Context). */
    public static String b(Context context) {
        return c(context);
    }

    /** text with the first match of query (any case) in bold highlight colour; text as it is when there is none. */
    public static CharSequence a(Context context, String query, String text) {
        if (text == null) {
            // A null text gives empty text.
            return "";
        }
        // A null or empty query leaves the text plain.
        if (query == null || query.isEmpty()) {
            return text;
        }
        // Case-insensitive with Locale.ROOT, and only the first match is marked: query "car" in
        // "Corporate Card" marks positions 10 to 13.
        int start = text.toLowerCase(Locale.ROOT).indexOf(query.toLowerCase(Locale.ROOT));
        if (start < 0) {
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        int end = start + query.length();
        // The colour is resolved from the theme on every call.
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(c(context))), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /** Sign shown before a business-trip expense amount for its operation code (ADD, SUB, MUL, DIV; FIX has none). */
    public static String a(Context context, String opCode) {
        if (opCode == null) {
            return "";
        }
        // Case-insensitive, so "add" works too; FIX, unknown codes and null give no sign.
        switch (opCode.toUpperCase(Locale.ROOT)) {
            case "ADD": return "+";
            case "SUB": return "-";
            case "MUL": return "\u00D7";
            case "DIV": return "\u00F7";
            default: return "";
        }
    }

    // ---- card brand ----

    /**
     * Display style of a card company's cards: white text on the dark card colour, label = the
     * code, and the company's logo (the same logos as the card company list; 0 for a company
     * without one, which makes the screens show the company name instead). There are no brand
     * background images, so the card is filled with the dark card colour.
     */
    public static TextBlock j(String cardCorpCode) {
        TextBlock block = new TextBlock();
        // Null becomes empty text, which also keeps a null code from reaching cardLogo's switch.
        block.label = cardCorpCode == null ? "" : cardCorpCode;
        block.start = 0;
        // The span covers the whole label.
        block.end = block.label.length();
        block.text = "#FFFFFF";
        block.fontColor = "#FFFFFF";
        block.bgColor = "#3E4449";
        block.logoRes = cardLogo(block.label);
        // Both logo fields hold the same resource.
        block.logoResId = block.logoRes;
        block.backgroundResId = R.color.color_3e4449;
        return block;
    }

    private static int cardLogo(String cardCorpCode) {
        // Switching on a String needs a non-null code, which j guarantees.
        switch (cardCorpCode) {
            case "30000001": return R.drawable.kb_card;
            case "30000002": return R.drawable.hyundai_card;
            case "30000003": return R.drawable.samsung_card;
            case "30000006": return R.drawable.bc_card;
            case "30000008": return R.drawable.shinhan_card;
            case "30000012": return R.drawable.kj_card;
            case "30000013": return R.drawable.sh_card;
            case "30000014": return R.drawable.jb_card;
            case "30000015": return R.drawable.hana_card;
            case "30000016": return R.drawable.citi_card;
            case "30000017": return R.drawable.lotte_card;
            case "30000018": return R.drawable.woori_card;
            case "30000020": return R.drawable.kdb_card;
            case "30000021": return R.drawable.nh_card;
            case "90000001": return R.drawable.tmoney_card;
            default: return 0;
        }
    }

    // ---- units and views ----

    /** dp to px. */
    public static int a(Context context, int dp) {
        // Rounds to nearest: 3 dp at density 2.625 is 7.875, giving 8 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** dp to px. */
    public static int a(float dp, Context context) {
        // Same rounding, for fractional dp values.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Rounded badge background with a stroke colour and a fill colour (colour resources). */
    public static Drawable a(Context context, int strokeColorRes, int fillColorRes) {
        // Default corner radius of 4 dp.
        return a(context, strokeColorRes, fillColorRes, 4);
    }

    /** Rounded badge background; radiusDp is the corner radius in dp. */
    public static Drawable a(Context context, int strokeColorRes, int fillColorRes, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(a(context, radiusDp));
        drawable.setColor(ContextCompat.getColor(context, fillColorRes));
        // The border is 1 dp but never thinner than 1 px, even on low-density screens.
        drawable.setStroke(Math.max(1, a(context, 1)), ContextCompat.getColor(context, strokeColorRes));
        return drawable;
    }

    /** Round dot in a colour resource (list row indicators). */
    public static Drawable b(Context context, int colorRes) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(ContextCompat.getColor(context, colorRes));
        return drawable;
    }

    /** Sets a spacer view's height (dp); transparent leaves it see-through, otherwise it gets the divider grey. */
    public static void a(View view, int heightDp, boolean transparent) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int height = a(view.getContext(), heightDp);
        // A view without layout params gets new ones that fill the width.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
        // Non-transparent spacers always get the same fixed grey, not a theme colour.
        view.setBackgroundColor(transparent ? Color.TRANSPARENT : Color.parseColor("#F2F3F5"));
    }

    /** Makes a ListView as tall as its first rows (at most maxRows rows). */
    public static void a(ListView listView, int maxRows) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            // Without an adapter the height is left alone.
            return;
        }
        int rows = Math.min(adapter.getCount(), maxRows);
        // Rows are measured against the list's width, or the screen's before the list is laid out,
        // so wrapping text gets its real height.
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth() > 0 ? listView.getWidth()
                : listView.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
        int height = 0;
        for (int n = 0; n < rows; n++) {
            // Each row is built anew with no convertView, so the adapter must handle that.
            View item = adapter.getView(n, null, listView);
            item.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers count only between rows: 3 rows of 48 px with a 2 px divider give 144 + 4 = 148
        // px. The list must already have layout params.
        params.height = height + listView.getDividerHeight() * Math.max(0, rows - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /** Touching anywhere in view outside a text field hides the keyboard (applied to the whole subtree). */
    public static void a(final Context context, View view) {
        if (view == null) {
            return;
        }
        // Text fields themselves get no listener.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Returning false leaves the touch to the view's own handling, so clicks and
                // scrolling still work.
                return false;
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int n = 0; n < group.getChildCount(); n++) {
                // Depth-first over the children present at this call.
                a(context, group.getChildAt(n));
            }
        }
    }

    /** A short message over the screen (anchor is the view it belongs to). */
    public static void a(Context context, View anchor, String msg) {
        // Null or empty messages show nothing.
        if (msg != null && !msg.isEmpty()) {
            android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens a section: grows it from nothing to its full height over duration ms. */
    public static void b(final View view, int duration) {
        View parent = (View) view.getParent();
        // Measured at the parent's width, or the screen's before layout, so the target is the
        // section's wrapped height at that width.
        int width = View.MeasureSpec.makeMeasureSpec(parent != null && parent.getWidth() > 0 ? parent.getWidth()
                : view.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY);
        view.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int target = view.getMeasuredHeight();
        // Starts at 1 px before becoming visible, so it is not drawn at full height before the
        // animation runs.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        // Max keeps the range from 1 upward even when the section measures 0.
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofInt(1, Math.max(1, target));
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            // wrap_content again at the end, so later content changes resize the section
            view.getLayoutParams().height = a.getAnimatedFraction() >= 1f
                    ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) a.getAnimatedValue();
            view.requestLayout();
        });
        animator.start();
    }

    /** Closes a section: shrinks it to nothing over duration ms, then hides it. */
    public static void a(final View view, int duration) {
        // Starts from the current measured height, so a section never laid out collapses from 0.
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofInt(view.getMeasuredHeight(), 0);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            if (a.getAnimatedFraction() >= 1f) {
                // At the end the view is hidden and its height returns to wrap_content, so a later
                // expand measures its natural height again.
                view.setVisibility(View.GONE);
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                view.getLayoutParams().height = (int) a.getAnimatedValue();
            }
            view.requestLayout();
        });
        animator.start();
    }

    /** The bitmap as Base64 JPEG text, the file payload of uploads; "" for none. */
    public static String a(Bitmap bitmap) {
        // A null bitmap gives empty text.
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 90; JPEG keeps no transparency.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    // ---- library helpers used by generated code ----

    /** Room: index of a column, failing when it is absent. */
    public static int a(Cursor cursor, String column) {
        // An absent column throws IllegalArgumentException instead of returning -1.
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }

    /** ViewModels scoped to the activity (AndroidViewModels get the application). */
    public static ViewModelProvider a(FragmentActivity activity) {
        // A new provider on each call, but it reads the activity's ViewModelStore, so a class
        // gives the same instance while the activity lives.
        return new ViewModelProvider(activity,
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()));
    }

    /** Data binding: sets the text only when it changed, so the cursor isn't reset. */
    public static void a(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** Data binding: sets the checked state only when it changed. */
    public static void a(CompoundButton view, boolean checked) {
        CompoundButtonBindingAdapter.setChecked(view, checked);
    }
}
