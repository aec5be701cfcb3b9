/*
 * Robolectric tests of push handling. PushMessageService turns a Firebase data message into a
 * notification and a toast. PushEmptyActivity takes the notification's tap and passes the push on
 * to the app, and an in-app alert appears when a screen is up. push builds a RemoteMessage, calls
 * onMessageReceived directly and idles the main looper. appIsOnScreen fakes the task list the code
 * reads to tell whether the app is showing. Between screens the push is held in BizApplication's
 * push extras, which the main screen clears once it routes to the notice list.
 */
package com.telvavia.bizplay.main;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brilalin.sws.pref.PreferenceDelegator;
import com.google.firebase.messaging.RemoteMessage;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.comm.BizApplication;
import com.telvavia.bizplay.comm.fcm.PushEmptyActivity;
import com.telvavia.bizplay.comm.fcm.PushMessageService;
import com.telvavia.bizplay.ui.intro.IntroActivity;
import com.telvavia.bizplay.ui.main.MainActivity;
import com.telvavia.bizplay.ui.notice.list.NoticeListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages: the service's notification, the tap's route to the notice list and the in-app alert. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushTest extends WithBackend {
    /**
     * Sent after the control code, separated by a pipe; the tap intent carries it back as CARD_NO.
     */
    static final String CARD = "4518420012345678";
    Context context;

    @Before
    public void start() throws Exception {
        Screens.signIn("kim01", "pass1234");
        context = RuntimeEnvironment.getApplication();
    }

    /** A message as Firebase hands it to the service: "_c" control code and card, "_d" the text. */
    void push(String control, String text) {
        PushMessageService service = Robolectric.setupService(PushMessageService.class);
        // The "_c" value is the control code and card joined by "|", so a notice push sends "04|"
        // followed by CARD.
        service.onMessageReceived(new RemoteMessage.Builder("device").addData("_c", control + "|" + CARD).addData("_d", text).build());
        // Idling lets the toast or in-app alert that the service posts to the main thread appear
        // before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** What the device's task list says while the app's screens are up (Robolectric keeps none). */
    void appIsOnScreen(int activities) {
        // numActivities and topActivity are the fields set; the tests pass 3 and 1, with
        // MainActivity on top.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.numActivities = activities;
        info.topActivity = new ComponentName(context, MainActivity.class);
        shadowOf(task).setTaskInfo(info);
        shadowOf(context.getSystemService(ActivityManager.class)).setAppTasks(Collections.singletonList(task));
    }

    Notification posted() {
        // Id 1001 is where the service posts; a second push reuses it, which is why the last test
        // sees only the latest message.
        return shadowOf(context.getSystemService(NotificationManager.class)).getNotification(1001);
    }

    @Test
    public void messageShowsItsNotificationWhoseTapOpensPushEmpty() {
        push("04", "A new notice is posted");
        Notification n = posted();
        // The title is the app name and the text is the pushed message.
        assertEquals(context.getString(R.string.app_name), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("A new notice is posted", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The app is not on screen, so a toast tells of it too.
        assertEquals("A new notice is posted", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_Message)).getText().toString());

        // Android 12+ refuses a PendingIntent without a mutability flag for an app targeting it.
        assertTrue(shadowOf(n.contentIntent).isImmutable());
        // The saved intent is what the tap will start: PushEmptyActivity carrying the control
        // code, the card and the message.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(PushEmptyActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("04", tap.getStringExtra("CONTROL_CD"));
        assertEquals(CARD, tap.getStringExtra("CARD_NO"));
        assertEquals("A new notice is posted", tap.getStringExtra("DISPLAY_MESSAGE"));
    }

    @Test
    public void messagesAreDroppedWhenPushIsSwitchedOff() {
        // With IS_MAIN_ON set to "N", neither a notification nor a toast appears.
        PreferenceDelegator.getInstance(context).put("IS_MAIN_ON", "N");
        push("04", "A new notice is posted");
        assertNull(posted());
        assertNull(ShadowToast.getLatestToast());
    }

    /** The tap while the app is closed: PushEmptyActivity keeps the push and starts the app; after login the main screen opens the notice list. */
    @Test
    public void notificationTapLandsOnTheNoticeList() throws Exception {
        push("04", "A new notice is posted");
        Intent tap = shadowOf(posted().contentIntent).getSavedIntent();

        PushEmptyActivity empty = Robolectric.buildActivity(PushEmptyActivity.class, tap).setup().get();
        // PushEmptyActivity finishes at once, after recording the push and starting IntroActivity.
        assertTrue(empty.isFinishing());
        Intent intro = shadowOf(empty).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        // The push is kept on BizApplication, so it outlives PushEmptyActivity until the main
        // screen reads it.
        assertEquals("04", ((BizApplication) context).getPushExtras().getString("CONTROL_CD"));

        MainActivity main = Hub.openMain();
        // The main screen routes the kept push at once and passes DISPLAY_MESSAGE on to the list.
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeListActivity.class.getName(), toList.getComponent().getClassName());
        assertEquals("A new notice is posted", toList.getStringExtra("DISPLAY_MESSAGE"));
        // The extras are cleared after use, so a later main screen does not route the same push
        // again.
        assertNull(((BizApplication) context).getPushExtras());
        NoticeListActivity list = Robolectric.buildActivity(NoticeListActivity.class, toList).setup().get();
        assertTrue(Waits.until(() -> list.adapter.getItemCount() == 2));

        // With the app's screens up, the tap only keeps the push for them.
        appIsOnScreen(3);
        // The same tap intent again, but with three activities in the app's task nothing is
        // started.
        PushEmptyActivity again = Robolectric.buildActivity(PushEmptyActivity.class, tap).setup().get();
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /** A push while a screen is up: a notice push (04) has one button that opens the notice list; others ask first. */
    @Test
    public void inAppAlertOpensTheNoticeListOrReloadsIt() throws Exception {
        MainActivity main = Hub.openMain();
        Hub.closePopup(false);
        // With one activity in the task, the app counts as on screen, so the push shows an in-app
        // alert.
        appIsOnScreen(1);

        push("04", "A new notice is posted");
        Dialog alert = Screens.alert();
        assertTrue(alert.isShowing());
        assertEquals("A new notice is posted", Screens.message(alert));
        // For control code 04 the left button is hidden, leaving a single button.
        assertEquals(View.GONE, alert.findViewById(R.id.btn_left).getVisibility());
        Screens.press(alert, R.id.btn_right);
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeListActivity.class.getName(), toList.getComponent().getClassName());
        // The list intent carries the push's control code.
        assertEquals("04", toList.getStringExtra("CONTROL_CD"));
        assertFalse(alert.isShowing());

        // On the notice list, a push reloads the list in place once the person agrees.
        NoticeListActivity list = Robolectric.buildActivity(NoticeListActivity.class, toList).setup().get();
        assertTrue(Waits.until(() -> list.adapter.getItemCount() == 2));
        // The server now returns one notice, so the wait below tells a reload from the old list.
        server.data.getAsJsonArray("notices").remove(0);
        push("01", "Card approval");
        Dialog ask = Screens.alert();
        assertEquals("Card approval", Screens.message(ask));
        Screens.press(ask, R.id.btn_right);
        // Agreeing on the list reloads it in place and starts no new screen.
        assertTrue(Waits.until(() -> list.adapter.getItemCount() == 1));
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    /** A second push replaces the notification, and its tap opens with the second push's message. */
    @Test
    public void tapOnTheLatestNotificationCarriesTheLatestPush() {
        push("04", "A new notice is posted");
        // The second push replaces the first under the same notification id.
        push("01", "Card approval");
        Intent tap = shadowOf(posted().contentIntent).getSavedIntent();
        assertEquals("Card approval", tap.getStringExtra("DISPLAY_MESSAGE"));

        // Setting up with the latest tap stores that push's extras, replacing the earlier ones.
        Robolectric.buildActivity(PushEmptyActivity.class, tap).setup();
        assertEquals("01", ((BizApplication) context).getPushExtras().getString("CONTROL_CD"));
        assertEquals("Card approval", ((BizApplication) context).getPushExtras().getString("DISPLAY_MESSAGE"));
    }
}
