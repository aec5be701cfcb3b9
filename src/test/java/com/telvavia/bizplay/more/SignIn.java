package com.telvavia.bizplay.more;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.cache.StateStore;
import app.config.AppConstants;
import app.login.handlers.LoginViewModel;
import app.ui.intro.IntroViewModel;

import com.telvavia.bizplay.Waits;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Starts a session the way the app does: the gate through the intro's view model, then the login's. */
final class SignIn {
    private SignIn() {
    }

    static void as(String id, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StateStore.instance = null;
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

    /** The message of the newest alert on screen (layout comm_alert_dialog), or null. */
    static android.app.Dialog alert() {
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(com.telvavia.bizplay.R.id.alert_message) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    static String alertText() {
        android.app.Dialog d = alert();
        return d == null ? null : ((android.widget.TextView) d.findViewById(com.telvavia.bizplay.R.id.alert_message)).getText().toString();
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
}
