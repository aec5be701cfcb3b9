package com.telvavia.bizplay.main;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import app.cache.StateStore;
import app.config.AppConstants;
import app.login.handlers.LoginViewModel;
import app.ui.intro.IntroViewModel;

import com.brilalin.sws.pref.PreferenceDelegator;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Reaches the main screen the way the app does: the gate (intro's view model), the login's view model, then the login route's intent. */
final class Hub {
    private Hub() {
    }

    static void signIn(String id, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StateStore.instance = null;
        PreferenceDelegator.instance = null;
        AppConstants.tag = "test-agent";
        new IntroViewModel(app).initGateData();
        if (!Waits.until(() -> !StateStore.getInstance().getString("c_bizplay_url").isEmpty())) {
            throw new AssertionError("no gate reply");
        }
        new LoginViewModel(app).login(id, password);
        if (!Waits.until(() -> !StateStore.getInstance().getString("USER_NM").isEmpty())) {
            throw new AssertionError("no login");
        }
    }

    /** The intent LoginResultObserver starts after a successful login. */
    static MainActivity openMain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        opened.add(main);
        return main.get();
    }

    static final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    /** Pauses the main screens still resumed, which stops their slide timers. */
    static void leaveMain() {
        for (ActivityController<MainActivity> main : opened) {
            if (!main.get().isFinishing()) {
                main.pause();
            }
        }
        opened.clear();
    }

    /** Draws the screen to a PNG under screens.dir (for looking at it while mending). */
    static void save(Activity activity, String name) throws Exception {
        String dir = System.getProperty("screens.dir");
        if (dir == null) {
            return;
        }
        new File(dir).mkdirs();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Closes the gate's popup on the main screen, ticking "hide 7 days" or not. */
    static void closePopup(boolean hide) {
        Dialog popup = ShadowDialog.getLatestDialog();
        if (popup == null || !popup.isShowing()) {
            throw new AssertionError("no popup");
        }
        ((CheckBox) popup.findViewById(R.id.chk_hide)).setChecked(hide);
        popup.findViewById(R.id.img_close).performClick();
    }

    /** Lays the screen out at phone size, so pagers create their pages. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The first view of the type under root. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void saveDialog(Dialog dialog, String name) throws Exception {
        String dir = System.getProperty("screens.dir");
        if (dir == null) {
            return;
        }
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(root.getMeasuredWidth(), Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
