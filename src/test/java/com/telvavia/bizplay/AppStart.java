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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, with Robolectric as its host (not a test: surefire runs it only when named):
 * starts the backend replacement, launches the manifest's launcher activity, lets each screen
 * settle, writes it to target/screens/ and follows the screens it opens; a screen that finishes
 * hands its result back to the one that started it, which comes to the front again.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * What the person does on each screen is -Dtaps: screens separated by ';', actions by ',': a text
 * taps the view showing it (on the dialog in front first), id=value types into that view, #id taps
 * the view with that id (a name, or the number a screen gives its own buttons) and #id/n item n of
 * that list, ~text the box of the list row showing the text; id=value⏎ types and presses enter; < is the back key;
 * id+=value types key by key; id=✉phone types the code the replacement last sent to that phone (its text message);
 * #id/n>m drags list row n's view with that id (a drag handle) to row m's place; #id>n swipes that pager on to page n;
 * id/n=value types into the n-th view with that id (from 0), id=yyyy.MM.dd turns a date picker to the day; text… taps
 * the view whose text begins with the text. Ids and texts are looked for in the windows in front first
 * (a popup, a dialog), and a text not in sight is scrolled to, a finger dragging the lists on. A toast that a tap
 * brings up is printed and written over its screen (-toast).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w1080dp-h1920dp") // the device's screen is the size its screens are written at
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        AppStart.server = server;
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The person at the device accepts the permission requests.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            // The device's album holds a few pictures.
            DeviceMedia.install();
            DeviceMedia.add("Camera", "IMG_0001.jpg", android.graphics.Color.rgb(70, 130, 180), System.currentTimeMillis() - 86400000L);
            DeviceMedia.add("Screenshots", "SCR_0001.jpg", android.graphics.Color.rgb(60, 160, 90), System.currentTimeMillis());
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            String[] taps = System.getProperty("taps", "").split(";");
            File dir = new File(System.getProperty("screens.dir", "target/screens"));
            dir.mkdirs();
            // The screens in front of one another, and the request code each was started with.
            Deque<Activity> stack = new ArrayDeque<>();
            Deque<Integer> codes = new ArrayDeque<>();
            // each screen's lifecycle: the one underneath is paused and stopped while another is in front, as on a device
            Deque<org.robolectric.android.controller.ActivityController<? extends Activity>> lives = new ArrayDeque<>();
            int requestCode = -1;
            for (int step = 1; step <= Integer.getInteger("screens", 6); step++) {
                Activity activity;
                if (intent != null && "io.card.payment.CardIOActivity".equals(intent.getComponent() == null ? null : intent.getComponent().getClassName())) {
                    // card.io's camera scan (a device part): its result carries the card held up to it (-Dscan).
                    activity = stack.peek();
                    Intent scanned = new Intent().putExtra(io.card.payment.CardIOActivity.EXTRA_SCAN_RESULT,
                            new io.card.payment.CreditCard(System.getProperty("scan", "4518420077778888"), 12, 2029, null, null, null));
                    shadowOf(activity).callOnActivityResult(requestCode, io.card.payment.CardIOActivity.RESULT_CARD_INFO, scanned);
                } else if (intent != null && Intent.ACTION_GET_CONTENT.equals(intent.getAction()) && intent.getComponent() == null) {
                    // The system's document picker (a device part): the person picks a PDF in the Downloads folder.
                    activity = stack.peek();
                    android.net.Uri file = android.net.Uri.parse("content://com.android.providers.downloads.documents/document/hotel-invoice.pdf");
                    shadowOf(context.getContentResolver()).registerInputStream(file,
                            new java.io.ByteArrayInputStream("%PDF-1.4 hotel invoice".getBytes(java.nio.charset.StandardCharsets.UTF_8)));
                    shadowOf(activity).callOnActivityResult(requestCode, Activity.RESULT_OK, new Intent().setData(file));
                } else if (intent != null) {
                    if (intent.getComponent() == null) {
                        ResolveInfo target = context.getPackageManager().resolveActivity(intent, 0);
                        if (target == null) {
                            System.out.println("leaves the app: " + intent);
                            break;
                        }
                        intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
                    }
                    // a device hands the started screen its intent through a parcel, so its lists are copies
                    intent = com.telvavia.bizplay.document.Docs.delivered(intent);
                    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    if (!lives.isEmpty()) {
                        lives.peek().pause();
                    }
                    org.robolectric.android.controller.ActivityController<? extends Activity> life = Robolectric.buildActivity(type, intent).setup();
                    if (!lives.isEmpty()) {
                        lives.peek().stop();
                    }
                    activity = life.get();
                    stack.push(activity);
                    codes.push(requestCode);
                    lives.push(life);
                } else {
                    // The screen in front has finished: back to the one that started it, with its result.
                    Activity done = stack.pop();
                    int code = codes.pop();
                    org.robolectric.android.controller.ActivityController<? extends Activity> ended = lives.pop().pause();
                    if (stack.isEmpty() || stack.peek().isFinishing()) {
                        break;
                    }
                    activity = stack.peek();
                    lives.peek().restart();
                    if (code >= 0) {
                        shadowOf(activity).callOnActivityResult(code, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                    }
                    lives.peek().resume();
                    ended.stop().destroy();
                }
                settle(activity);
                save(activity, new File(dir, step + "-" + activity.getClass().getSimpleName() + ".png"), null);
                pages(activity.getWindow().getDecorView());
                // the rows that drawing made bind before the finger comes
                shadowOf(android.os.Looper.getMainLooper()).idle();
                if (taps.length >= step && !taps[step - 1].isBlank()) {
                    for (String action : taps[step - 1].split(",")) {
                        int toasts = ShadowToast.shownToastCount();
                        try {
                            act(activity, action.trim());
                        } catch (java.util.NoSuchElementException e) {
                            System.out.println(e.getMessage());
                            save(activity, new File(dir, step + "-" + activity.getClass().getSimpleName() + "-end.png"), null);
                            throw e;
                        }
                        settle(activity);
                        if (ShadowToast.shownToastCount() > toasts) {
                            // a short message the app showed over the screen (a toast): printed, and the screen written with it
                            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                            save(activity, new File(dir, step + "-" + activity.getClass().getSimpleName() + "-toast.png"), ShadowToast.getTextOfLatestToast());
                        }
                    }
                }
                ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
                shadowOf(activity).getNextStartedActivity();
                intent = started == null ? null : started.intent;
                requestCode = started == null ? -1 : started.requestCode;
                if (intent == null && !activity.isFinishing()) {
                    // the screen where the run ends, as its taps left it
                    save(activity, new File(dir, step + "-" + activity.getClass().getSimpleName() + "-end.png"), null);
                    break;
                }
            }
        } finally {
            server.stop();
        }
    }

    /** The backend replacement of the run (its text messages are read from it). */
    static BackendServer server;

    /** Lets the main looper run, and its clock go on, while background requests to the replacement come back. */
    static void settle(Activity activity) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            // the screen's clock goes on as the wall clock does (delayed searches, animations)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
            loaded(activity.getWindow().getDecorView());
        }
    }

    /** The pages each web view has finished loading, as a device's web view tells its client. */
    static final java.util.Map<View, String> FINISHED = new java.util.WeakHashMap<>();

    /** The page each web view shows (a script's reload keeps it). */
    static final java.util.Map<View, String> PAGE = new java.util.WeakHashMap<>();

    static void loaded(View view) {
        if (view instanceof android.webkit.WebView) {
            android.webkit.WebView web = (android.webkit.WebView) view;
            String url = shadowOf(web).getLastLoadedUrl();
            if (url != null && !url.equals(FINISHED.get(web)) && shadowOf(web).getWebViewClient() != null) {
                FINISHED.put(web, url);
                if (url.startsWith("http")) {
                    PAGE.put(web, url);
                }
                if (!url.startsWith("javascript:")) {
                    shadowOf(web).getWebViewClient().onPageFinished(web, url);
                } else if (url.contains("reload") && PAGE.get(web) != null) {
                    // a script that reloads the page: the page loads again (and finishes on the next pass)
                    web.loadUrl(PAGE.get(web));
                }
            }
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            loaded(((android.view.ViewGroup) view).getChildAt(i));
        }
    }

    /** Prints the text of each web view's page as the screen shows it (Robolectric draws no page), fetched with the web view's cookie. */
    static void pages(View view) throws Exception {
        String url = PAGE.get(view);
        if (url != null) {
            String html = com.telvavia.bizplay.document.DocumentListTest.page(url);
            System.out.println("page " + url + ": " + html.replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim());
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            pages(((android.view.ViewGroup) view).getChildAt(i));
        }
    }

    static void act(Activity activity, String action) throws InterruptedException {
        if (action.matches("#[^/]+>\\d+")) {
            // #id>n: a finger swipes the pager with that id a page at a time until page n is in front
            String[] swipe = action.substring(1).split(">");
            int id = activity.getResources().getIdentifier(swipe[0], "id", activity.getPackageName());
            View pager = inFront(activity, root -> root.findViewById(id));
            int page = Integer.parseInt(swipe[1]);
            android.graphics.Rect seen = new android.graphics.Rect();
            for (int i = 0; i < 10 && page(pager) != page && pager.getGlobalVisibleRect(seen); i++) {
                drag(activity.getWindow().getDecorView(), seen, page(pager) < page ? -seen.width() * 0.6f : seen.width() * 0.6f, 0);
                settle(activity);
            }
            return;
        }
        if (action.startsWith("#")) {
            // #id taps the view with that id (a picture button); #id/n taps item n of that list or grid.
            String[] part = action.substring(1).split("/");
            int targetId = activity.getResources().getIdentifier(part[0], "id", activity.getPackageName());
            View target = need(part[0].matches("\\d+") ? last(activity.getWindow().getDecorView(), Integer.parseInt(part[0]))
                    : scrolledTo(activity, () -> inFront(activity, root -> root.findViewById(targetId))), action);
            if (part.length > 1 && part[1].contains(">")) {
                // #id/n>m: a finger holds row n's view with that id (a drag handle) and moves it to row m's place
                String[] move = part[1].split(">");
                int id = activity.getResources().getIdentifier(part[0], "id", activity.getPackageName());
                androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) first(activity.getWindow().getDecorView(),
                        v -> v instanceof androidx.recyclerview.widget.RecyclerView && v.findViewById(id) != null);
                View fromRow = rows.findViewHolderForAdapterPosition(Integer.parseInt(move[0])).itemView;
                View from = fromRow.findViewById(id);
                View to = rows.findViewHolderForAdapterPosition(Integer.parseInt(move[1])).itemView;
                int[] at = new int[2];
                int[] start = new int[2];
                int[] end = new int[2];
                rows.getLocationInWindow(at);
                from.getLocationInWindow(start);
                to.getLocationInWindow(end);
                float x = start[0] - at[0] + from.getWidth() / 2f;
                float y = start[1] - at[1] + from.getHeight() / 2f;
                float toY = y + (end[1] - fromRow.getTop() - at[1]) * 1.25f;
                long now = android.os.SystemClock.uptimeMillis();
                rows.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
                for (int i = 1; i <= 10; i++) {
                    rows.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50 * i, android.view.MotionEvent.ACTION_MOVE, x, y + (toY - y) * i / 10, 0));
                    if (rows.isLayoutRequested()) {
                        // the frame after a swap lays the rows out again (no frames run while the finger moves)
                        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
                    }
                }
                rows.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 550, android.view.MotionEvent.ACTION_UP, x, toY, 0));
            } else if (part.length > 1 && target instanceof android.widget.Spinner) {
                // the choice n of a drop-down (-1 its last)
                android.widget.Spinner spinner = (android.widget.Spinner) target;
                int n = Integer.parseInt(part[1]);
                n = n < 0 ? spinner.getCount() + n : n;
                View row = spinner.getAdapter().getDropDownView(n, null, spinner);
                View listening = first(row, View::hasOnClickListeners);
                if (listening != null) {
                    // a row that takes its own taps
                    listening.performClick();
                } else {
                    spinner.setSelection(n);
                }
            } else if (part.length > 1 && target instanceof androidx.recyclerview.widget.RecyclerView) {
                // row n of a list that takes its taps in the row
                androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) target;
                list.measure(0, 0);
                list.layout(0, 0, 1080, 1920);
                first(list.findViewHolderForAdapterPosition(Integer.parseInt(part[1])).itemView, View::hasOnClickListeners).performClick();
            } else if (part.length > 1) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) target;
                int n = Integer.parseInt(part[1]);
                list.performItemClick(list.getAdapter().getView(n, null, list), n, n);
            } else if (!target.isEnabled()) {
                // a switched-off button takes no taps on a device
                System.out.println("not enabled: " + action);
            } else if (target.isClickable()) {
                target.performClick();
            } else {
                // a finger on the view's middle: the touch goes to whichever view takes it (a pager's
                // page around its picture, a button that listens to touches)
                touch(activity.getWindow().getDecorView(), target);
            }
            return;
        }
        if (action.equals("<")) {
            // the back key
            activity.onBackPressed();
            return;
        }
        if (action.startsWith("~")) {
            // ~text ticks the box of the list row that shows the text
            View row = need(scrolledTo(activity, () -> Screens.withText(activity.getWindow().getDecorView(), action.substring(1))), action);
            while (!(row.getParent() instanceof android.widget.AdapterView || row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                row = (View) row.getParent();
            }
            // a finger on the box: the box takes it, or the part of the row around it that takes the box's taps
            View box = first(row, v -> v instanceof android.widget.CompoundButton && v.isShown());
            touch(box.getRootView(), box);
            return;
        }
        if (action.contains("=")) {
            String[] pair = action.split("=", 2);
            // id+=value types key by key (a field that formats what is typed)
            boolean keys = pair[0].endsWith("+");
            // id/n=value types into the n-th view with that id (a list's rows each have one)
            String[] name = pair[0].replace("+", "").split("/");
            int id = activity.getResources().getIdentifier(name[0], "id", activity.getPackageName());
            int n = name.length > 1 ? Integer.parseInt(name[1]) : 0;
            View target = need(inFront(activity, root -> nth(root, id, n)), action);
            if (target instanceof android.widget.DatePicker) {
                // a date picker's wheels turned to the day (yyyy.MM.dd)
                String[] day = pair[1].split("\\.");
                ((android.widget.DatePicker) target).updateDate(Integer.parseInt(day[0]), Integer.parseInt(day[1]) - 1, Integer.parseInt(day[2]));
                return;
            }
            android.widget.TextView field = (android.widget.TextView) target;
            String value = pair[1].replace("⏎", "");
            if (value.startsWith("✉")) {
                // ✉phone: the code the replacement last sent to that phone, read from its text message
                value = backend.Cards.sentCode(server, value.substring(1));
            }
            if (keys) {
                for (char key : value.toCharArray()) {
                    field.append(String.valueOf(key));
                }
            } else {
                field.setText(value);
            }
            if (pair[1].endsWith("⏎")) {
                // the keyboard's enter key
                field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
                field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
                field.onEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
            }
            return;
        }
        // text… taps the view whose text begins with the text (a line that shows the time of the moment)
        java.util.function.Function<View, View> shows = !action.endsWith("…") ? root -> Screens.withText(root, action)
                : root -> first(root, v -> v instanceof android.widget.TextView && v.isShown()
                        && ((android.widget.TextView) v).getText().toString().startsWith(action.substring(0, action.length() - 1)));
        View view = need(scrolledTo(activity, () -> inFront(activity, shows)), action);
        View shown = view;
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view instanceof android.widget.AdapterView && view != shown) {
            // a row of a list: the list takes the tap as its item's click
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view;
            View row = shown;
            while (row.getParent() != list) {
                row = (View) row.getParent();
            }
            int n = list.getPositionForView(row);
            list.performItemClick(row, n, list.getItemIdAtPosition(n));
        } else if (!view.isEnabled()) {
            System.out.println("not enabled: " + action);
        } else if (view.isClickable()) {
            view.performClick();
        } else {
            // A view that takes touches but no clicks (the receipt list's add button): a finger's tap.
            long now = android.os.SystemClock.uptimeMillis();
            shown.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
            shown.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        }
    }

    /** What the lookup finds in the windows in front first: the screen's popup menu, a dialog, then the screen. */
    static View inFront(Activity activity, java.util.function.Function<View, View> lookup) {
        View view = null;
        String[] windows = android.view.WindowManagerGlobal.getInstance().getViewRootNames();
        for (int i = windows.length - 1; view == null && i >= 0; i--) {
            View popup = android.view.WindowManagerGlobal.getInstance().getRootView(windows[i]);
            boolean ofScreen = popup.getApplicationWindowToken() == activity.getWindow().getDecorView().getWindowToken()
                    && popup != activity.getWindow().getDecorView();
            view = ofScreen && popup.isShown() ? lookup.apply(popup) : null;
        }
        android.app.Dialog dialog = front(activity);
        view = view != null ? view : dialog != null ? lookup.apply(dialog.getWindow().getDecorView()) : null;
        return view != null ? view : lookup.apply(activity.getWindow().getDecorView());
    }

    /** The view the lookup finds; while it is not in sight, the finger scrolls the screen on and the lists load what follows. */
    static View scrolledTo(Activity activity, java.util.function.Supplier<View> lookup) throws InterruptedException {
        View view = lookup.get();
        for (int i = 0; view == null && i < 10; i++) {
            scroll(activity.getWindow().getDecorView());
            settle(activity);
            view = lookup.get();
        }
        // a view off the part in sight (below the fold) is brought into sight by a finger dragging the page that holds it
        for (int i = 0; view != null && view.isShown() && !inSight(view) && i < 10; i++) {
            View page = view.getParent() instanceof View ? (View) view.getParent() : null;
            while (page != null && !page.canScrollVertically(1) && !page.canScrollVertically(-1)) {
                page = page.getParent() instanceof View ? (View) page.getParent() : null;
            }
            android.graphics.Rect seen = new android.graphics.Rect();
            if (page == null || !page.getGlobalVisibleRect(seen)) {
                break;
            }
            int[] at = new int[2];
            view.getLocationInWindow(at);
            float dy = seen.exactCenterY() - (at[1] + view.getHeight() / 2f);
            drag(view.getRootView(), seen, 0, Math.max(-seen.height() * 0.6f, Math.min(seen.height() * 0.6f, dy)));
            settle(activity);
            view = lookup.get();
        }
        return view;
    }

    /** A finger's tap on the view's middle, given to the window's root, which hands it to whichever view takes it. */
    static void touch(View root, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Whether the middle of the view, where a finger taps it, is on the screen. */
    static boolean inSight(View view) {
        android.graphics.Rect seen = new android.graphics.Rect();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.getGlobalVisibleRect(seen) && seen.contains(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
    }

    /** The view a tap is for; none ends the run with a line that names the tap. */
    static View need(View view, String action) {
        if (view == null) {
            throw new java.util.NoSuchElementException("no view on the screen for the tap \"" + action + "\"");
        }
        return view;
    }

    /** The n-th view with the id under view (from 0, in the order the screen shows them), or null. */
    static View nth(View view, int id, int n) {
        java.util.List<View> found = new java.util.ArrayList<>();
        first(view, v -> v.getId() == id && found.add(v) && found.size() > n);
        return found.size() > n ? found.get(n) : null;
    }

    /** The page a pager (ViewPager2 or ViewPager) has in front. */
    static int page(View pager) {
        return pager instanceof androidx.viewpager2.widget.ViewPager2 ? ((androidx.viewpager2.widget.ViewPager2) pager).getCurrentItem()
                : ((androidx.viewpager.widget.ViewPager) pager).getCurrentItem();
    }

    /** The screen's dialog in front: the last one shown that is still up (a loading dialog shown and closed after an alert is not in front of it). */
    static android.app.Dialog front(Activity activity) {
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context context = shown.get(i).getContext();
            while (context instanceof android.content.ContextWrapper && context != activity) {
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            if (context == activity && shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The last view with the id: a toolbar numbers the buttons of each side from 1, the right side's last. */
    static View last(View view, int id) {
        View found = view.getId() == id ? view : null;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View inner = last(((android.view.ViewGroup) view).getChildAt(i), id);
            found = inner != null ? inner : found;
        }
        return found;
    }

    /**
     * A finger drags each view in sight that can scroll down (a list, a page) up by most of the part in sight; a list
     * whose rows all fit is dragged too, and tells its scroll listeners so, as on a device.
     */
    static void scroll(View view) {
        android.graphics.Rect seen = new android.graphics.Rect();
        if (view.isShown() && (view.canScrollVertically(1) || view instanceof android.widget.AbsListView) && view.getGlobalVisibleRect(seen)) {
            android.view.ViewGroup list = view instanceof android.widget.AbsListView ? (android.view.ViewGroup) view : null;
            android.graphics.Rect rows = new android.graphics.Rect();
            if (list != null && list.getChildCount() > 0 && list.getChildAt(list.getChildCount() - 1).getGlobalVisibleRect(rows)) {
                // the finger goes down on the rows (a list takes no drag that begins below its last row)
                seen.bottom = Math.min(seen.bottom, rows.bottom);
            }
            drag(view.getRootView(), seen, 0, -seen.height() * 0.6f);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            scroll(((android.view.ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * A finger on the middle of the part of a view in sight moves by dx, dy and rests before it lifts, as touches reach the window:
     * the view scrolls with it, then comes to rest where it was let go and tells its scroll listeners so.
     */
    static void drag(View root, android.graphics.Rect seen, float dx, float dy) {
        float x = seen.exactCenterX();
        float y = seen.exactCenterY();
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 20 * i, android.view.MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 500, android.view.MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 520, android.view.MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** The first view under view (itself first) that the test takes. */
    static View first(View view, java.util.function.Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = first(((android.view.ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Writes the screen with the dialog in front of it, and the toast's text (null for none) near its foot as a device shows it. */
    static void save(Activity activity, File file, String toast) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        android.app.Dialog dialog = front(activity);
        if (dialog != null) {
            // the dialog in front, in the middle of the screen; a window that asks for the full
            // width gets it, as a device gives it
            View front = dialog.getWindow().getDecorView();
            boolean full = dialog.getWindow().getAttributes().width == android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            front.measure(full ? View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
                            : View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            front.layout(0, 0, front.getMeasuredWidth(), front.getMeasuredHeight());
            canvas.drawColor(0x66000000);
            canvas.translate((1080 - front.getMeasuredWidth()) / 2f, (1920 - front.getMeasuredHeight()) / 2f);
            front.draw(canvas);
        }
        if (toast != null) {
            android.widget.TextView box = new android.widget.TextView(activity);
            box.setText(toast);
            box.setTextColor(android.graphics.Color.WHITE);
            box.setBackgroundColor(0xDD333333);
            box.setPadding(40, 24, 40, 24);
            box.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            box.layout(0, 0, box.getMeasuredWidth(), box.getMeasuredHeight());
            canvas.setMatrix(null);
            canvas.translate((1080 - box.getMeasuredWidth()) / 2f, 1920 - 200 - box.getMeasuredHeight());
            box.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
