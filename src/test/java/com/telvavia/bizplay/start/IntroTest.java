/*
 * Starts the app from its launcher intent and checks where the start screen goes, driven by the
 * gate object the test backend serves. Tests change gate fields or saved preferences before each
 * start. Every startApp call creates a new start screen that reads them afresh, so later starts in
 * one test see the changes made in between. Alerts are answered with btn_left to cancel or
 * btn_right to confirm. The next screen is read from the intents the activity started.
 */
package com.telvavia.bizplay.start;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import app.cache.StateStore;
import app.permission.PermissionDialog;
import app.ui.intro.IntroViewModel;

import com.brilalin.sws.pref.PreferenceDelegator;
import com.google.gson.JsonObject;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.ui.intro.IntroActivity;
import com.telvavia.bizplay.ui.language.ChangeLanguageActivity;
import com.telvavia.bizplay.ui.login.LoginActivity;
import com.telvavia.bizplay.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start screen (job 1.1) and what it decides by: the gate's switches, the versions, the saved login. */
@RunWith(RobolectricTestRunner.class)
public class IntroTest extends WithBackend {

    /**
     * The phone-state permission the start screen asks for. The language and login tests grant it
     * too, so their starts skip the prompt.
     */
    static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE};

    Application app;
    JsonObject gate;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The backend's live gate object: properties added here change what the next start reads.
        gate = server.data.getAsJsonObject("gate");
    }

    Intent launch() {
        // The launcher intent resolves to the start screen, which the tests open as an
        // IntroActivity.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** The app's start once the phone permission was given. */
    IntroActivity startApp() throws Exception {
        // Granting the permission first means the start goes straight on to reading the gate.
        shadowOf(app).grantPermissions(PHONE);
        return Screens.open(launch());
    }

    @Test
    public void firstRunAsksForThePhonePermissionThenOpensTheLanguageChoice() throws Exception {
        IntroActivity intro = Screens.open(launch());
        assertEquals(PHONE[0], shadowOf(intro).getLastRequestedPermission().requestedPermissions[0]);
        // The system prompt appears as a started activity. It is taken off the queue so the next
        // check finds the settings intent.
        shadowOf(intro).getNextStartedActivity(); // the system's prompt

        // Denied at the prompt: the app's permission dialog names it and offers the settings.
        intro.onRequestPermissionsResult(0, PHONE, new int[]{PackageManager.PERMISSION_DENIED});
        // The dialog is posted to the main looper, so the looper is idled before the latest dialog
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog);
        View root = dialog.getWindow().getDecorView();
        // Only the denied permission's row is visible, and the camera row stays hidden.
        assertEquals(View.VISIBLE, Screens.withText(root, app.getString(R.string.perm_phone)).getVisibility());
        assertEquals(View.GONE, Screens.withText(root, app.getString(R.string.perm_camera)).getVisibility());
        Screens.withText(root, app.getString(R.string.perm_settings)).performClick();
        Intent settings = shadowOf(intro).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        // Allowed in the settings screen: back in the app the gate is read and the first run goes on.
        shadowOf(app).grantPermissions(PHONE);
        // The settings screen sends back no result, so RESULT_CANCELED is delivered. The start
        // still goes on because the permission is now held.
        shadowOf(intro).receiveResult(settings, Activity.RESULT_CANCELED, null);
        Intent next = Screens.next(intro);
        assertEquals(ChangeLanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("first_change", false));
        // The address taken from the gate is kept in StateStore under c_bizplay_url.
        assertEquals(server.base + "/api", StateStore.getInstance().getString("c_bizplay_url"));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void versionsBelowTheGatesAreOutdated() {
        // isVersionOutdated(current, required) is true only when the first version is lower. Parts
        // compare as numbers, so 1.10.0 is not below 1.9.9 although it would be as text, and equal
        // versions pass.
        IntroViewModel rules = new IntroViewModel(app);
        assertTrue(rules.isVersionOutdated("1.0.0", "1.0.1"));
        assertTrue(rules.isVersionOutdated("1.2.3", "1.3.0"));
        assertFalse(rules.isVersionOutdated("1.0.0", "1.0.0"));
        assertFalse(rules.isVersionOutdated("1.10.0", "1.9.9"));
        assertFalse(rules.isVersionOutdated("2.0.0", "1.9.9"));
    }

    @Test
    public void forcedUpdateLeavesOnlyTheStoreOptionalOneCanBeSkipped() throws Exception {
        // Below the minimum version with update_close: forced. Cancel closes the app, confirm opens the store.
        gate.addProperty("c_minimum_ver", "1.0.1");
        gate.addProperty("c_update_close", true);
        // The app's own version is below 1.0.1, so the minimum check forces the update dialog.
        IntroActivity intro = startApp();
        Dialog dialog = Screens.alert();
        assertEquals("A new version is available.", Screens.message(dialog));
        Screens.press(dialog, R.id.btn_left);
        assertTrue(intro.isFinishing());
        assertNull(shadowOf(intro).getNextStartedActivity());

        // A new start reads the same gate. Confirming opens the store page the backend names and
        // also finishes, so the app never goes past a forced update.
        intro = startApp();
        Screens.press(Screens.alert(), R.id.btn_right);
        Intent store = shadowOf(intro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(server.base + "/pages/store", store.getDataString());
        assertTrue(intro.isFinishing());

        // Only below the program version, without update_close: optional, cancel goes on to the app.
        gate.addProperty("c_minimum_ver", "0.0.0");
        // With the minimum at 0.0.0 only the program version applies, and c_update_close false
        // lets cancel continue to the first-run language choice.
        gate.addProperty("c_program_ver", "1.0.1");
        gate.addProperty("c_update_close", false);
        intro = startApp();
        Screens.press(Screens.alert(), R.id.btn_left);
        assertEquals(ChangeLanguageActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serviceOffClosesTheAppANoticeClosesOrGoesOnAsTheGateSays() throws Exception {
        // With the service off, the c_act text is shown and confirming finishes with no next
        // screen.
        gate.addProperty("c_available_service", false);
        gate.addProperty("c_act", "Bizplay is closed for maintenance until 06:00.");
        IntroActivity intro = startApp();
        Dialog dialog = Screens.alert();
        assertEquals("Bizplay is closed for maintenance until 06:00.", Screens.message(dialog));
        Screens.press(dialog, R.id.btn_right);
        assertTrue(intro.isFinishing());
        assertNull(shadowOf(intro).getNextStartedActivity());

        gate.addProperty("c_available_service", true);
        // With the service on and c_act_yn set, the same text becomes a notice and confirming goes
        // on.
        gate.addProperty("c_act_yn", true);
        gate.addProperty("c_act", "Maintenance tonight from 02:00 to 04:00.");
        intro = startApp();
        dialog = Screens.alert();
        assertEquals("Maintenance tonight from 02:00 to 04:00.", Screens.message(dialog));
        Screens.press(dialog, R.id.btn_right);
        assertEquals(ChangeLanguageActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());

        // Setting c_act_close turns confirming the notice into closing the app.
        gate.addProperty("c_act_close", "true");
        intro = startApp();
        Screens.press(Screens.alert(), R.id.btn_right);
        assertTrue(intro.isFinishing());
        assertNull(shadowOf(intro).getNextStartedActivity());
    }

    @Test
    public void savedLoginSignsIntoTheJoinedBusinessAStalePasswordLeadsToLogin() throws Exception {
        PreferenceDelegator saved = PreferenceDelegator.getInstance(app);
        saved.put("USER_ID", "kim01");
        saved.put("USER_PW", "pass1234");
        // The saved business ID picks which joined business the automatic login enters. StateStore
        // then holds that business's ID and name.
        saved.put("JOIN_USE_INTT_ID", "UI0002");
        IntroActivity intro = startApp();
        Intent next = Screens.next(intro);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("UI0002", StateStore.getInstance().getString("USE_INTT_ID"));
        assertEquals("Hanbit Trading Busan", StateStore.getInstance().getString("BSNN_NM"));

        // The password was changed elsewhere: the server's message, then the login screen.
        saved.put("JOIN_USE_INTT_ID", "");
        // An empty business ID and a stale password: the server's login refusal is shown, and
        // confirming leads to the login screen.
        saved.put("USER_PW", "old-password");
        intro = startApp();
        Dialog dialog = Screens.alert();
        assertEquals("The ID or password is incorrect.", Screens.message(dialog));
        Screens.press(dialog, R.id.btn_right);
        assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }
}
