package com.telvavia.bizplay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, with Robolectric as its host (not a test: surefire runs it only when named):
 * starts the backend replacement, launches the manifest's launcher activity, lets each screen
 * settle, writes it to target/screens/ and follows the screens it opens.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * What the person does on each screen is -Dtaps: screens separated by ';', actions by ',': a text
 * taps the view showing it (on the dialog in front first), id=value types into that view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The person at the device accepts the permission requests.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            String[] taps = System.getProperty("taps", "").split(";");
            File dir = new File(System.getProperty("screens.dir", "target/screens"));
            dir.mkdirs();
            for (int step = 1; intent != null && step <= Integer.getInteger("screens", 6); step++) {
                if (intent.getComponent() == null) {
                    ResolveInfo target = context.getPackageManager().resolveActivity(intent, 0);
                    if (target == null) {
                        System.out.println("leaves the app: " + intent);
                        break;
                    }
                    intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
                }
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                settle(activity);
                save(activity, new File(dir, step + "-" + type.getSimpleName() + ".png"));
                if (taps.length >= step && !taps[step - 1].isBlank()) {
                    for (String action : taps[step - 1].split(",")) {
                        act(activity, action.trim());
                        settle(activity);
                    }
                }
                intent = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the main looper run while background requests to the replacement come back. */
    static void settle(Activity activity) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    static void act(Activity activity, String action) {
        if (action.contains("=")) {
            String[] pair = action.split("=", 2);
            int id = activity.getResources().getIdentifier(pair[0], "id", activity.getPackageName());
            ((android.widget.TextView) activity.findViewById(id)).setText(pair[1]);
            return;
        }
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? Screens.withText(dialog.getWindow().getDecorView(), action) : null;
        view = view != null ? view : Screens.withText(activity.getWindow().getDecorView(), action);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
