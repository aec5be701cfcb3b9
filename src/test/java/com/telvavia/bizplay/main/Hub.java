/*
 * Helpers that drive the main screen as the login route reaches it under Robolectric. openMain
 * builds that route's intent and hands it to Screens.open. closePopup dismisses the image popup
 * the main screen shows on start. layout forces a phone-sized measure and layout pass, and find
 * searches a view tree depth-first. Tests call openMain and then closePopup right away, because
 * closePopup picks whatever dialog came last.
 */
package com.telvavia.bizplay.main;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.ui.main.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main screen as the login route opens it, and what the tests do on it. */
final class Hub {
    /**
     * Only static helpers; it is never instantiated.
     */
    private Hub() {
    }

    /** The intent LoginResultObserver starts after a successful login. */
    static MainActivity openMain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return Screens.open(intent);
    }

    /** Closes the gate's popup on the main screen, ticking "hide 7 days" or not. */
    static void closePopup(boolean hide) {
        // Relies on the popup being the most recent dialog, so any dialog shown after it would be
        // picked instead.
        Dialog popup = ShadowDialog.getLatestDialog();
        // Fails with a plain message when the popup was hidden or never shown, rather than a null
        // pointer on the lines below.
        if (popup == null || !popup.isShowing()) {
            throw new AssertionError("no popup");
        }
        ((CheckBox) popup.findViewById(R.id.chk_hide)).setChecked(hide);
        popup.findViewById(R.id.img_close).performClick();
    }

    /** Lays the screen out at phone size, so pagers create their pages. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Measure comes before layout because layout uses the measured sizes; EXACTLY fixes 1080
        // by 1920 whatever the children ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The first view of the type under root. */
    static <T extends View> T find(View root, Class<T> type) {
        // Pre-order: the root itself is tested before its children, so find(v, View.class) returns
        // v.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            // Children are searched in index order, and a hit deep in an early child wins over a
            // later sibling.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing matches, including a plain view of another type; tests use this to
        // assert that a view is absent.
        return null;
    }
}
