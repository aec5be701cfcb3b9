/*
 * Provides a JUnit base class whose Before and After both call newProcess, so every test starts
 * and ends with the app's static state reset. After a test, Screens.leaveAll runs before the
 * reset, so screens it opened are paused while the statics they used are still in place.
 * newProcess is static, so other code can call it without a test instance.
 */
package com.telvavia.bizplay;

import app.cache.StateStore;
import app.config.AppConstants;
import app.setting.notify.NotificationSettingViewModel;
import app.ui.more.MallViewModel;

import com.brilalin.sws.pref.PreferenceDelegator;

import org.junit.After;
import org.junit.Before;

import java.util.Locale;

/**
 * Each test runs as in a new app process: Robolectric gives it a new application, and this puts
 * back the statics the app keeps for the whole process, before and after the test, and pauses the
 * screens Screens opened (MainActivity's slide timer would run on into the next test).
 */
public abstract class NewProcess {
    /**
     * Captured once when the class loads, so every reset returns to the locale the JVM started the
     * tests with.
     */
    static final Locale LOCALE = Locale.getDefault();

    @Before
    public void newProcessBefore() {
        newProcess();
    }

    @After
    public void newProcessAfter() {
        Screens.leaveAll();
        newProcess();
    }

    static void newProcess() {
        Locale.setDefault(LOCALE); // a language choice sets the JVM's default
        // Dropping the singleton instances means no value stored by one test is seen by the next.
        StateStore.instance = null;
        PreferenceDelegator.instance = null;
        AppConstants.tag = null;
        MallViewModel.authStatus = null;
        MallViewModel.svsStatus = null;
        NotificationSettingViewModel.startAmPm = "";
        NotificationSettingViewModel.endAmPm = "";
        b.h.l.f_2.i = null; // the last alert and its listener
        b.h.l.f_2.j = null;
        kr.co.solledor.sasapi.SASManager.initialized = false; // the engine's script host comes from the setting
        kr.co.solledor.sasapi.script.ScriptManager.instance = null;
        app.poi.Projection.initialized = false; // the map SDK's setup, with the map service's address
        try { // the view models' factory, made once with the process's application
            // sInstance is private, so it is cleared by reflection. If the field is missing, an
            // AssertionError fails the test at once instead of letting it reuse a factory tied to
            // an earlier application.
            java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
