/*
 * Drives the app's screens under Robolectric the way a person would. signIn runs the intro gate
 * and then the login against the backend replacement, waiting on the shared StateStore for each
 * reply. open starts an activity from an intent and records its controller in opened; next, alert,
 * message and press then read and act on what that screen shows. withText and onScreen find a view
 * by its visible text. Every wait goes through Waits.until, which keeps the main looper running
 * while replies arrive on other threads, and leaveAll pauses what open started and empties the
 * list.
 */
package com.telvavia.bizplay;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.cache.StateStore;
import app.config.AppConstants;
import app.login.handlers.LoginViewModel;
import app.ui.intro.IntroViewModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the person at the device does: sign in, open the next screen, read and press the app's alerts. */
public final class Screens {
    /**
     * Controllers of every activity that open started, kept so leaveAll can pause the ones still
     * running; shared by all tests and emptied only by leaveAll.
     */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    private Screens() {
    }

    /** Starts a session the way the app does: the gate through the intro's view model, then the login's. */
    public static void signIn(String id, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The instance is dropped first so that the two waits below, which only look for non-empty
        // values, are not met at once by values kept from an earlier sign-in.
        StateStore.instance = null;
        AppConstants.tag = "test-agent";
        new IntroViewModel(app).initGateData();
        // The login is sent only after the gate's reply has stored its URL value; a timeout fails
        // the sign-in with an AssertionError instead of going on.
        if (!Waits.until(() -> !StateStore.getInstance().getString("c_bizplay_url").isEmpty())) {
            throw new AssertionError("no gate reply");
        }
        new LoginViewModel(app).login(id, password);
        // A filled USER_NM is what marks the login as finished.
        if (!Waits.until(() -> !StateStore.getInstance().getString("USER_NM").isEmpty())) {
            throw new AssertionError("no login");
        }
    }

    /** Starts the activity an intent names, as the system would. */
    public static <T extends Activity> T open(Intent intent) throws Exception {
        // The class is read from the intent's component, so the intent must name one explicitly;
        // setup() then takes the activity through create, start and resume.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        @SuppressWarnings("unchecked")
        T activity = (T) screen.get();
        return activity;
    }

    /** Pauses the screens opened here that are still up, which stops their timers. */
    static void leaveAll() {
        for (ActivityController<?> screen : opened) {
            // Screens already finishing are skipped and the rest are paused; the list is then
            // cleared, so later calls start with none.
            if (!screen.get().isFinishing()) {
                screen.pause();
            }
        }
        opened.clear();
    }

    /** The next screen the activity starts, once the backend replacement has answered; null if none. */
    public static Intent next(Activity activity) throws InterruptedException {
        // The wait's result is ignored, so after about ten seconds without a start this returns
        // null; getNextStartedActivity also removes the intent, so a second call sees the
        // following start.
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The newest app alert on screen (layout comm_alert_dialog) once it is up, or null. */
    public static Dialog alert() throws InterruptedException {
        Waits.until(() -> shownAlert() != null);
        return shownAlert();
    }

    static Dialog shownAlert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searches newest first, so with several dialogs the last one that still shows and has an
        // alert_message view wins; dialogs without that view, such as pickers, are passed over.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.alert_message) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The alert's message; null for no alert. */
    public static String message(Dialog dialog) {
        // Relies on alert_message being a TextView, the view shownAlert used to pick the dialog.
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.alert_message)).getText().toString();
    }

    /** Presses a dialog button (R.id.btn_left / btn_right) and lets the screen react. */
    public static void press(Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
        // Idling the main looper runs what the click posted, such as the dialog closing or a
        // following request, before the caller looks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Whether the view is shown within its window (a pager's other pages lie beside it). */
    static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        // The view must overlap the root on both axes: a pager page laid beside the current one
        // starts at an x of at least the root's width and fails at[0] < root.getWidth().
        return view.isShown() && view.getWidth() > 0 && at[0] < root.getWidth() && at[0] + view.getWidth() > 0
                && at[1] < root.getHeight() && at[1] + view.getHeight() > 0;
    }

    /** The view under root that shows the text. */
    public static View withText(View root, String text) {
        // Precedence makes this (text match) or (description match and on screen): a TextView with
        // the exact text is taken wherever it lies, a content description only when on screen;
        // children are searched depth first and the first hit wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                || text.equals(String.valueOf(root.getContentDescription())) && onScreen(root)) {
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
