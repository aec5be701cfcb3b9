/*
 * Checks the language screen in its two uses. Opened with first_change, it asks for confirmation,
 * saves the language locally and leads to the tutorial. Opened from createIntent after an
 * automatic login, it sends the choice to the backend and returns to the settings. tap finds a
 * label by its text, clicks it or its parent, then idles the main looper so any dialog is showing
 * before Screens.alert reads it.
 */
package com.telvavia.bizplay.start;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.util.dialog.AlertDialogHolder;

import com.brilalin.sws.pref.PreferenceDelegator;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.ui.language.ChangeLanguageActivity;
import com.telvavia.bizplay.ui.main.MainActivity;
import com.telvavia.bizplay.ui.setting.SettingActivity;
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

/** The language choice: on the first run (job 1.2) and from the settings, where the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest extends WithBackend {

    Application app;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    /** Taps the row or radio that shows the text. */
    static void tap(ChangeLanguageActivity screen, String text) {
        // Clicks the label when it takes clicks, otherwise its direct parent. This covers both a
        // radio and a row holding a text.
        View label = Screens.withText(screen.getWindow().getDecorView(), text);
        (label.isClickable() ? label : (View) label.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstRunChoiceIsConfirmedSavedAndLeadsToTheTutorial() throws Exception {
        // The language in use before the test, kept to prove that cancelling changes nothing.
        String before = AlertDialogHolder.getLanguage(app);
        ChangeLanguageActivity screen = Screens.open(new Intent(app, ChangeLanguageActivity.class).putExtra("first_change", true));

        // Choosing a language first shows the language_08 confirmation.
        tap(screen, app.getString(R.string.language_04));
        Dialog dialog = Screens.alert();
        assertEquals(app.getString(R.string.language_08), Screens.message(dialog));
        // Cancel keeps the old language and starts nothing.
        Screens.press(dialog, R.id.btn_left);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(before, AlertDialogHolder.getLanguage(app));

        tap(screen, app.getString(R.string.language_05));
        Screens.press(Screens.alert(), R.id.btn_right);
        // Confirming saves the language code and the matching NATION_CD in preferences, starts the
        // tutorial and finishes this screen.
        assertEquals("vi", AlertDialogHolder.getLanguage(app));
        assertEquals("704", PreferenceDelegator.getInstance(app).getString("NATION_CD"));
        assertEquals(TutorialActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void settingsChangeIsKeptByTheServer() throws Exception {
        // Saved credentials and the phone permission let the launch log in by itself and reach the
        // main screen, so the later change is made under a live session.
        PreferenceDelegator saved = PreferenceDelegator.getInstance(app);
        saved.put("USER_ID", "kim01");
        saved.put("USER_PW", "pass1234");
        shadowOf(app).grantPermissions(IntroTest.PHONE);
        Intent main = Screens.next(Screens.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        ChangeLanguageActivity screen = Screens.open(ChangeLanguageActivity.createIntent(app));
        // The language row is tapped, then the alert_14 text, and the alert that follows is
        // confirmed.
        tap(screen, app.getString(R.string.language_03));
        tap(screen, app.getString(R.string.alert_14));
        Screens.press(Screens.alert(), R.id.btn_right);
        Intent next = Screens.next(screen);
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        // The backend's user record now holds the new NATION_CD, and the app's language has
        // changed with it.
        assertEquals("156", backend.Session.user(server, "kim01").get("NATION_CD").getAsString());
        assertEquals("zh", AlertDialogHolder.getLanguage(app));

        // Opened again, the screen marks the language in use.
        screen = Screens.open(ChangeLanguageActivity.createIntent(app));
        // The radio checked on opening must be the one whose text names the language now in use.
        android.widget.RadioGroup radios = screen.activityBinding.radioGroup;
        assertEquals(app.getString(R.string.language_03),
                ((android.widget.RadioButton) screen.findViewById(radios.getCheckedRadioButtonId())).getText().toString());
    }
}
