/*
 * Walks the real first run from the launcher intent through the language choice and the tutorial
 * to the login screen, then logs in and restarts to check the automatic login. logIn fills both
 * fields, clicks the login button and idles the main looper, so any alert or next screen exists
 * before the test reads it. The setup grants the phone permission so every start goes straight on.
 */
package com.telvavia.bizplay.start;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import app.cache.StateStore;

import com.brilalin.sws.pref.PreferenceDelegator;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.ui.intro.IntroActivity;
import com.telvavia.bizplay.ui.language.ChangeLanguageActivity;
import com.telvavia.bizplay.ui.login.LoginActivity;
import com.telvavia.bizplay.ui.main.MainActivity;
import com.telvavia.bizplay.ui.tutorial.TutorialActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login with ID and password and the automatic login of the next start (job 1.5), from the app's first run. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends WithBackend {

    Application app;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(IntroTest.PHONE);
    }

    Intent launch() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    static void logIn(LoginActivity login, String id, String password) {
        login.loginBinding.nameEdit.setText(id);
        login.loginBinding.contentEdit.setText(password);
        login.loginBinding.deleteButton.performClick(); // the login button
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRunReachesMainWithTheRightPasswordAndTheNextStartLogsInByItself() throws Exception {
        // The first start leads to the language choice. A language is confirmed, and the
        // tutorial's button opens the login screen.
        ChangeLanguageActivity language = Screens.open(Screens.next(Screens.open(launch())));
        LanguageTest.tap(language, app.getString(R.string.language_01));
        Screens.press(Screens.alert(), R.id.btn_right);
        TutorialActivity tutorial = Screens.open(shadowOf(language).getNextStartedActivity());
        tutorial.onboardingBinding.confirmButton.performClick();
        LoginActivity login = Screens.open(shadowOf(tutorial).getNextStartedActivity());

        // A wrong password shows the server's refusal. Confirming restarts the login screen and
        // leaves no saved password.
        logIn(login, "kim01", "wrong");
        Dialog dialog = Screens.alert();
        assertEquals("The ID or password is incorrect.", Screens.message(dialog));
        Screens.press(dialog, R.id.btn_right);
        login = Screens.open(shadowOf(login).getNextStartedActivity());
        assertEquals("", PreferenceDelegator.getInstance(app).getString("USER_PW"));

        // With the right password the main screen opens, the user name arrives from the backend
        // into StateStore, and the password is saved for the next start.
        logIn(login, "kim01", "pass1234");
        Intent main = Screens.next(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(Screens.open(main) instanceof MainActivity);
        assertEquals("Kim Minsu", StateStore.getInstance().getString("USER_NM"));
        assertEquals("pass1234", PreferenceDelegator.getInstance(app).getString("USER_PW"));

        // The name is cleared, so the second start can only restore it by logging in again with
        // the saved password.
        StateStore.getInstance().put("USER_NM", "");
        IntroActivity second = Screens.open(launch());
        assertEquals(MainActivity.class.getName(), Screens.next(second).getComponent().getClassName());
        assertEquals("Kim Minsu", StateStore.getInstance().getString("USER_NM"));
    }

    @Test
    public void emptyFieldsAreAskedForBeforeAnythingIsSentAndBackReturnsToTheTutorial() throws Exception {
        LoginActivity login = Screens.open(new Intent(app, LoginActivity.class));
        // An ID of a single space counts as empty, and an empty password is refused the same way.
        logIn(login, " ", "pass1234");
        Dialog dialog = Screens.alert();
        assertEquals(app.getString(R.string.login_error_id), Screens.message(dialog));
        Screens.press(dialog, R.id.btn_right);
        logIn(login, "kim01", "");
        assertEquals(app.getString(R.string.login_error_pw), Screens.message(Screens.alert()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // No session exists on the backend, so both checks run before any request is sent.
        assertTrue(server.sessions.isEmpty());

        // Back from the login screen returns to the tutorial.
        login.onBackPressed();
        assertEquals(TutorialActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
