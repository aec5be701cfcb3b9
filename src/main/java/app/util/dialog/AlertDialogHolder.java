/*
 * Every dialog, amount, date-text, language and animation call forwards its arguments to f_2, so
 * the behaviour lives there; only the date pattern tables and the expand-or-collapse choice are
 * decided here. The static fields are shared hand-over state: one screen sets them and another
 * reads them, and a value stays until something overwrites it. Alerts report the left button as 2
 * and the right or single button as 1 to the listener.
 */
package app.util.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Date;

import b.h.l.f_2;

import app.comm.alert.CommAlertDialog;
import app.comm.alert.DialogButtonListener;
import app.model.attachment.AttachmentItem;

/**
 * Static UI helper of the screens: the app's alerts (one or two buttons, optional title, see
 * f_2.show), the shared alert and photo hand-over state, amount and date text and the date
 * patterns of each language, the chosen language, and expand/collapse of form sections.
 */
public final class AlertDialogHolder {

    /** Alert built by a screen itself and closed by DismissClickListener. */
    public static CommAlertDialog alertDialog;
    /** Told when that alert is closed. */
    public static DialogButtonListener confirmCallback;
    /** Receipts picked to attach to the receipt being submitted. */
    public static ArrayList<AttachmentItem> pendingReceipts = new ArrayList<>();
    /** Photo taken by the camera screen and its file name. */
    public static Bitmap capturedBitmap;
    /**
     * Kept with capturedBitmap; nothing here clears either, so a reader cannot assume they belong
     * to the latest capture.
     */
    public static String capturedFileName;

    /**
     * Private: the class has only static members.
     */
    private AlertDialogHolder() {
    }

    // ---- alerts: (message, button) / (message, left, right) / (title, message, button) / (title, message, left, right) ----

    public static CommAlertDialog show(Context context, String msg, String btn, DialogButtonListener listener, boolean cancelable) {
        // f_2 passes a null left text, which is what makes this a one-button alert.
        return f_2.a(context, msg, btn, listener, cancelable);
    }

    public static CommAlertDialog show(Context context, String msg, String leftBtn, String rightBtn, DialogButtonListener listener, boolean cancelable) {
        // Both texts are shown; a null leftBtn still hides the left button, since f_2.show decides
        // by null.
        return f_2.a(context, msg, leftBtn, rightBtn, listener, cancelable);
    }

    public static CommAlertDialog showAlert(Context context, String msg, String btn, DialogButtonListener listener, boolean cancelable) {
        // Same one-button alert as show; showAlertDialog and showDialog below are further aliases
        // of it.
        return f_2.a(context, msg, btn, listener, cancelable);
    }

    public static CommAlertDialog showAlert(Context context, String title, String msg, String btn, DialogButtonListener listener) {
        // The titled one-button form is never cancelable: f_2 passes false for both back press and
        // outside touch.
        return f_2.a(context, title, msg, btn, listener);
    }

    public static CommAlertDialog showAlertDialog(Context context, String msg, String btn, DialogButtonListener listener, boolean cancelable) {
        return f_2.a(context, msg, btn, listener, cancelable);
    }

    public static CommAlertDialog showConfirmDialog(Context context, String msg, String leftBtn, String rightBtn, DialogButtonListener listener, boolean cancelable) {
        return f_2.a(context, msg, leftBtn, rightBtn, listener, cancelable);
    }

    public static CommAlertDialog showConfirmDialog(Context context, String title, String msg, String leftBtn, String rightBtn, DialogButtonListener listener, boolean cancelable) {
        // An empty title hides the title view, so this then looks like the untitled two-button
        // form.
        return f_2.a(context, title, msg, leftBtn, rightBtn, listener, cancelable);
    }

    public static CommAlertDialog showDialog(Context context, String msg, String btn, DialogButtonListener listener, boolean cancelable) {
        return f_2.a(context, msg, btn, listener, cancelable);
    }

    public static CommAlertDialog showDialog(Context context, String msg, String leftBtn, String rightBtn, DialogButtonListener listener, boolean cancelable) {
        return f_2.a(context, msg, leftBtn, rightBtn, listener, cancelable);
    }

    /** A short message over the screen. */
    public static void showMessage(Context context, View anchor, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    // ---- amounts ----

    /** Whole amount with thousands separators. */
    public static String formatAmount(String amount) {
        // Commas are stripped before parsing, so formatting "1,234" again gives "1,234"; text that
        // is not a number comes back unchanged.
        return f_2.k(amount);
    }

    /** Amount being typed; negative allowed for cancelled approvals. */
    public static String formatAmount(String amount, boolean allowNegative) {
        // Example: "-1234.5" gives "1,234.5" when allowNegative is false and "-1,234.5" when true.
        return f_2.a(amount, allowNegative);
    }

    /** Whole amount with thousands separators, for input with no fraction. */
    public static String formatPlainAmount(String amount) {
        // Same call as formatAmount(String).
        return f_2.k(amount);
    }

    /** Amount that may carry decimals. */
    public static String formatNumber(String amount) {
        return f_2.l(amount);
    }

    public static String formatDisplayAmount(String amount) {
        // Same call as formatNumber.
        return f_2.l(amount);
    }

    // ---- dates ----

    /** "yyyy.MM.dd". */
    public static String formatDate(Date date) {
        // A null date gives empty text.
        return f_2.b(date);
    }

    /** "yyyyMMddHHmmss": the date part is the first 8 characters. */
    public static String formatDateTimeKey(Date date) {
        // f_2.m parses this 14-digit form back to the same second; a null date gives empty text.
        return f_2.c(date);
    }

    /** A raw date-time as display text in the chosen language. */
    public static String formatDisplayDate(Context context, String raw) {
        return f_2.c(context, raw);
    }

    /** Korean output pattern of a DateFormats format type (1 to 6). */
    public static String c(int formatType) {
        // Text in single quotes is printed literally and (E) adds the weekday name; type 3 puts
        // the time on a second line; any other type returns empty text.
        switch (formatType) {
            case 1: return "yyyy'년' MM'월' dd'일' (E)";
            case 2: return "MM'월' dd'일' (E)";
            case 3: return "yyyy.MM.dd(E)\nHH:mm";
            case 4: return "yyyy.MM.dd";
            case 5: return "HH:mm";
            case 6: return "yyyy.MM.dd(E)";
            default: return "";
        }
    }

    /** Input pattern of a raw date of that length. */
    public static String d(int length) {
        // Only the length chooses: 14, or any length other than 4, 6, 8 or 12, is read as
        // yyyyMMddHHmmss.
        switch (length) {
            case 4: return "HHmm";
            case 6: return "yyyyMM";
            case 8: return "yyyyMMdd";
            case 12: return "yyyyMMddHHmm";
            default: return "yyyyMMddHHmmss";
        }
    }

    /** English output pattern for a raw date of that length. */
    public static String e(int length) {
        switch (length) {
            case 4: return "HH:mm";
            case 6: return "MMM yyyy";
            case 8: return "MMM dd, yyyy";
            // Lengths 12 and 14 both end at minutes, so seconds are not shown; the other language
            // tables below do the same.
            default: return "MMM dd, yyyy HH:mm";
        }
    }

    /** Japanese output pattern for a raw date of that length. */
    public static String f(int length) {
        switch (length) {
            case 4: return "HH:mm";
            case 6: return "yyyy'年' MM'月'";
            case 8: return "yyyy'年' MM'月' dd'日'";
            default: return "yyyy'年' MM'月' dd'日' HH:mm";
        }
    }

    /** Korean output pattern for a raw date of that length. */
    public static String g(int length) {
        switch (length) {
            case 4: return "HH:mm";
            case 6: return "yyyy'년' MM'월'";
            case 8: return "yyyy'년' MM'월' dd'일'";
            default: return "yyyy'년' MM'월' dd'일' HH:mm";
        }
    }

    /** Vietnamese output pattern for a raw date of that length. */
    public static String h(int length) {
        switch (length) {
            case 4: return "HH:mm";
            case 6: return "MM/yyyy";
            // Day comes before month here, unlike the other tables.
            case 8: return "dd/MM/yyyy";
            default: return "dd/MM/yyyy HH:mm";
        }
    }

    /** Chinese output pattern for a raw date of that length. */
    public static String i(int length) {
        switch (length) {
            case 4: return "HH:mm";
            case 6: return "yyyy'年' MM'月'";
            case 8: return "yyyy'年' MM'月' dd'日'";
            // Same patterns as the Japanese table in f.
            default: return "yyyy'年' MM'月' dd'日' HH:mm";
        }
    }

    // ---- language ----

    /** The chosen language code. */
    public static String a(Context context) {
        // Alias of getLanguage, as is currentLanguage.
        return getLanguage(context);
    }

    public static String getLanguage(Context context) {
        // The device language is only the fallback when no choice was saved; since applying a
        // language also sets the process default locale, the fallback is then the last applied
        // language, not the system one.
        return f_2.b(context, java.util.Locale.getDefault().getLanguage());
    }

    public static String currentLanguage(Context context) {
        return getLanguage(context);
    }

    /** Saves and applies the language; returns a context in that language. */
    public static Context applyLocale(Context context, String language) {
        // The choice is saved before it is applied, so later screens wrapped by wrapContext pick
        // it up; on API 24 and above the returned context differs from the one passed in, and it
        // is the one to use.
        return f_2.d(context, language);
    }

    /** Wraps a base context in the chosen language (for attachBaseContext). */
    public static Context wrapContext(Context base) {
        // Reads the saved choice and applies it without saving again.
        return f_2.g(base);
    }

    // ---- views ----

    /** Touching outside a text field hides the keyboard. */
    public static void setupKeyboardHide(Context context, View root) {
        // Covers only views present at this call, so views added later need another call; it
        // replaces any touch listener already set on non-text views.
        f_2.a(context, root);
    }

    public static void setupLayout(Context context, View root) {
        // Same call as setupKeyboardHide.
        f_2.a(context, root);
    }

    /** Round dot in a colour resource. */
    public static Drawable getDrawable(Context context, int colorRes) {
        // A new oval drawable on each call; it is a circle when the view is square.
        return f_2.b(context, colorRes);
    }

    /** The photo as Base64 JPEG text for upload. */
    public static String toFile(Bitmap bitmap) {
        // JPEG at quality 90; a null bitmap gives empty text and any transparency is lost.
        return f_2.a(bitmap);
    }

    /** Collapses the section when it is expanded, otherwise expands it, over duration ms. */
    public static void animateView(final View view, long duration, boolean expanded) {
        // expanded is the current state: true collapses the view, false expands it.
        if (expanded) {
            collapse(view, duration);
        } else {
            expand(view, duration);
        }
    }

    public static void toggle(View view, long duration, boolean expanded) {
        animateView(view, duration, expanded);
    }

    private static void expand(View view, long duration) {
        // The long duration is cast to int, the type the f_2 animations take.
        f_2.b(view, (int) duration);
    }

    private static void collapse(View view, long duration) {
        f_2.a(view, (int) duration);
    }
}
