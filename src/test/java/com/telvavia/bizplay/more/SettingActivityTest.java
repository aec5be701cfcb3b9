/*
 * Exercises the notification settings screen. The screen loads the user's settings, sends every
 * switch or time change to the server at once, and a fresh screen shows what was stored. The
 * server keeps the values in the session's SETTINGS object, which saved reads, so the tests poll
 * it after each action. One test drives the view model on its own to check how times turn into
 * twelve-hour text and whether quiet time ends the same day or the next.
 */
package com.telvavia.bizplay.more;

import android.content.Intent;
import android.view.View;

import com.brilalin.sws.pref.PreferenceDelegator;
import com.google.gson.JsonObject;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.ui.language.ChangeLanguageActivity;
import com.telvavia.bizplay.ui.setting.SettingActivity;

import app.databinding2.SettingBinding;
import app.model.card.CardLimitInfo;
import app.setting.notify.NotificationSettingViewModel;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings: loaded with R011, each change saved with P004, there again on the next visit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingActivityTest extends WithBackend {

    @Before
    public void start() throws Exception {
        Screens.signIn("kim01", "pass1234");
    }

    SettingActivity open() throws Exception {
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class,
                SettingActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // open returns only once the view model holds the loaded settings, so later checks see the
        // user's values and not defaults.
        assertTrue(Waits.until(() -> s.settingViewModel.settings != null));
        return s;
    }

    String saved(String key) {
        // The test signs in once, so the first session is this user's; a null result means no
        // SETTINGS object has been saved for it yet.
        JsonObject user = server.sessions.values().iterator().next();
        return user.has("SETTINGS") ? user.getAsJsonObject("SETTINGS").get(key).getAsString() : null;
    }

    @Test
    public void changesAreSavedAndShownAgain() throws Exception {
        SettingActivity first = open();
        SettingBinding b = (SettingBinding) first.settingBinding;
        assertFalse(b.enableSwitch.isChecked());

        // Quiet time on, starting at 22:30.
        b.soundSwitch.performClick();
        // Turning quiet time on is saved as LIMIT_STS Y on the server and also stores IS_MAIN_ON
        // as Y locally.
        assertTrue(Waits.until(() -> "Y".equals(saved("LIMIT_STS"))));
        assertEquals("Y", PreferenceDelegator.getInstance(first).getString("IS_MAIN_ON"));
        b.timePickerRow.performClick();
        assertEquals(View.VISIBLE, b.toTimeWrap.getVisibility());
        // Each picker change is saved on its own; 22:30 goes out as the twelve-hour "1030" with
        // period flag "1".
        b.fromTime.setHour(22);
        b.fromTime.setMinute(30);
        assertTrue(Waits.until(() -> "1030".equals(saved("LIMIT_STRT_TM"))));
        assertEquals("1", saved("LIMIT_STRT_AMPM"));

        // A second screen loads the stored values from the server and shows the start time as the
        // afternoon period word followed by 10:30.
        SettingActivity again = open();
        assertTrue(again.settingBinding.enableVibration.isChecked());
        assertTrue(again.settingBinding.enableSwitch.isChecked());
        assertEquals("오후 10:30", again.settingBinding.totalDescription.getText().toString());

        ((SettingBinding) again.settingBinding).footerLayout.performClick();
        Intent language = shadowOf(again).getNextStartedActivity();
        assertEquals(ChangeLanguageActivity.class.getName(), language.getComponent().getClassName());
        // This passes whether the extra is false or absent, since the default given is false.
        assertFalse(language.getBooleanExtra("first_change", false));
    }

    @Test
    public void timesTravelAsTwelveHourTextAndEndsNextDay() throws Exception {
        NotificationSettingViewModel vm = new NotificationSettingViewModel(RuntimeEnvironment.getApplication());
        // The view model is built without a screen, so its context is set directly, and settings
        // gets an empty CardLimitInfo that buildPeriodLabel writes limitEndGb into.
        vm.mContext = RuntimeEnvironment.getApplication();
        vm.settings = new CardLimitInfo();
        // "1230" with period flag "1" gives 12 as HOUR_OF_DAY, so 12:30 is past noon; formatTime
        // turns it back into the same four digits.
        vm.applyTimeString(vm.startCalendar, "1230", "1");
        vm.applyTimeString(vm.endCalendar, "0815", "0");
        assertEquals(12, vm.startCalendar.get(Calendar.HOUR_OF_DAY));
        assertEquals("1230", vm.formatTime(vm.startCalendar));
        assertEquals("오전 08:15", vm.formatTimeWithPeriod(vm.endCalendar));
        // Quiet time from 12:30 to 08:15 ends the next day; to 13:00 the same day.
        assertEquals("다음 날 ", vm.buildPeriodLabel());
        // An end of 08:15, before the 12:30 start, rolls to the next day, and buildPeriodLabel
        // records that as limitEndGb "1".
        assertEquals("1", vm.settings.limitEndGb);
        // "0100" with flag "1" is 13:00, later the same day, so the label becomes the same-day
        // text and limitEndGb becomes "0".
        vm.applyTimeString(vm.endCalendar, "0100", "1");
        assertEquals("당일 ", vm.buildPeriodLabel());
        assertEquals("0", vm.settings.limitEndGb);
    }

    @Test
    public void aBadTimeIsRefusedAndTheSavedOnesStay() throws Exception {
        SettingActivity s = open();
        // "1300" is outside the twelve-hour form, so the server refuses it and never creates the
        // SETTINGS object, which leaves saved returning null.
        s.settingViewModel.settings.limitStartTime = "1300";
        s.settingViewModel.sendRequest("BPCD_MBL_P004", true);
        assertEquals("The setting LIMIT_STRT_TM has an invalid value: 1300", Screens.message(Screens.alert()));
        assertEquals(null, saved("LIMIT_STRT_TM"));
    }

    /** With notice alerts on and quiet time off, the next visit still shows the main switch on. */
    @Test
    public void noticeAlertsAloneKeepTheMainSwitchOn() throws Exception {
        // Only notice alerts change here: NOTI_STS becomes Y while LIMIT_STS stays N, yet the next
        // visit still checks the main switch and keeps IS_MAIN_ON at Y.
        SettingBinding b = open().settingBinding;
        b.vibrateSwitch.performClick();
        assertTrue(Waits.until(() -> "Y".equals(saved("NOTI_STS"))));
        assertEquals("N", saved("LIMIT_STS"));

        SettingActivity again = open();
        assertTrue(again.settingBinding.enableSound.isChecked());
        assertFalse(again.settingBinding.enableVibration.isChecked());
        assertTrue(again.settingBinding.enableSwitch.isChecked());
        assertEquals("Y", PreferenceDelegator.getInstance(again).getString("IS_MAIN_ON"));
    }
}
