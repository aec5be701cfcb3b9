/*
 * Static helpers in three groups: amount and date text delegating to KeyboardUtil or
 * DecimalFormat, a mirrored pair of AnimatorSets for opening and closing a panel, and
 * soft-keyboard hide/show through InputMethodManager. Both animations share one offset rule, so a
 * panel opened with a and closed with b travels the same distance when its height hasn't changed.
 * No state is kept; every call builds new objects.
 */
package c.e.b.u;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Amount and date text, keyboard show/hide, and the slide-and-fade animations that open and
 * close the app's panels and overlays. The returned animator sets are started by the caller's
 * animation helper, which sets their duration.
 */
public final class e_2 {

    private e_2() {
    }

    /** Amount with thousands separators, keeping a fraction: "1200.5" gives "1,200.5"; blank stays blank. */
    public static String c(String amount) {
        return app.util.KeyboardUtil.addComma(amount);
    }

    /** Amount with thousands separators and up to two decimals: 1234.5 gives "1,234.5". */
    public static String a(double amount) {
        // Locale.US symbols fix comma grouping and a dot decimal on any device locale; the ##
        // pattern drops trailing zeros and rounds, so 5.0 gives "5" and 1234.567 gives "1,234.57".
        return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(amount);
    }

    /** Now as "yyyyMMddHHmmss". */
    public static String a() {
        return app.util.KeyboardUtil.formatCurrentDate("yyyyMMddHHmmss");
    }

    /** Today as "yyyyMMdd". */
    public static String c() {
        return app.util.KeyboardUtil.getTodayDate();
    }

    /** Slides the panel up into place while fading it in. */
    public static AnimatorSet a(View view) {
        // The start offset is the panel's own height, so the panel begins one full height below
        // its laid-out position and ends exactly on it.
        float offset = slideOffset(view);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "translationY", offset, 0f),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
        return set;
    }

    /** Slides the panel down out of place while fading it out. */
    public static AnimatorSet b(View view) {
        // The offset is measured again at closing; the view keeps the final translation and alpha
        // 0 after the set ends, so opening it again must start from a.
        float offset = slideOffset(view);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "translationY", 0f, offset),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
        return set;
    }

    // A panel that is still GONE has no height yet; a quarter of the screen is used then.
    private static float slideOffset(View view) {
        int height = view.getHeight();
        // Example: with height 0 on a 1920-pixel-tall display the offset is 480 pixels.
        return height > 0 ? height : view.getResources().getDisplayMetrics().heightPixels / 4f;
    }

    /** Hides the keyboard opened for view. */
    public static void a(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view or a missing service makes this do nothing; the token comes from view's
        // window, so view must be attached for the keyboard to close.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Focuses the field and opens the keyboard for it. */
    public static void b(Activity activity, EditText editText) {
        // Focus is requested before the keyboard is asked for, so the field is the one the input
        // method serves; SHOW_IMPLICIT marks the request as not explicitly made by the user.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
