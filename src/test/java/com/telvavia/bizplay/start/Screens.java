package com.telvavia.bizplay.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.cache.StateStore;

import com.brilalin.sws.pref.PreferenceDelegator;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Waits;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** What the person at the device does in the start chain: open the next screen, read and press dialogs. */
final class Screens {
    static final java.util.Locale LOCALE = java.util.Locale.getDefault();

    private Screens() {
    }

    /** Forgets what a test leaves in the process-wide stores (as a new app process would), before and after each test. */
    static void newProcess() {
        java.util.Locale.setDefault(LOCALE); // a language choice sets the JVM's default
        PreferenceDelegator.instance = null;
        StateStore.instance = null;
    }

    /** Starts the activity an intent names, as the system would. */
    static <T extends Activity> T open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        @SuppressWarnings("unchecked")
        T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
        return activity;
    }

    /** The next screen the activity starts, once the backend replacement has answered; null if none. */
    static Intent next(Activity activity) throws InterruptedException {
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The app's alert on top once it is up, or null. */
    static Dialog alert() throws InterruptedException {
        Waits.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.alert_message) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.alert_message)).getText().toString();
    }

    /** Presses a dialog button (R.id.btn_left / btn_right) and lets the screen react. */
    static void press(Dialog dialog, int button) throws InterruptedException {
        dialog.findViewById(button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The view under root that shows the text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
