/*
 * Drives the start chain against the test backend. The app is launched from its launcher intent,
 * and the intent of the screen the start gate goes to is read. The web-page screen is opened from
 * that intent, and the URL its web view last loaded is fetched over HTTP to check the page the
 * server sends. One test reaches the join page from the login screen's sign-up button. The other
 * stores credentials so the start chain routes to a pending terms page, then posts the agreement.
 * It passes the bridge call found in the reply to the web view's JS bridge and expects the main
 * screen.
 */
package com.telvavia.bizplay.start;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.brilalin.sws.pref.PreferenceDelegator;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.comm.utils.BizWebview;
import com.telvavia.bizplay.ui.login.LoginActivity;
import com.telvavia.bizplay.ui.login.WebViewActivity;
import com.telvavia.bizplay.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member web pages opened from the start chain (job 1.6): join, and the page an account must complete first. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends WithBackend {

    Application app;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Grants the permissions in IntroTest.PHONE before each test, so they are already held
        // when the start chain runs.
        shadowOf(app).grantPermissions(IntroTest.PHONE);
    }

    /** Starts the app (the gate names the pages) and returns the screen it goes to. */
    Intent startApp() throws Exception {
        // The result is the intent the launched screen started next, not a running screen; callers
        // inspect it or open it themselves.
        return Screens.next(Screens.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
    }

    /**
     * With a null form this is a GET. Otherwise setDoOutput makes HttpURLConnection send the UTF-8
     * form body as a POST. Any status other than 200 fails the test before the body is read, and
     * the whole body comes back decoded as UTF-8.
     */
    static String fetch(String url, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(200, http.getResponseCode());
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Reads the URL that Robolectric's shadow recorded as last passed to the page's web view.
     */
    static String loaded(WebViewActivity page) {
        return shadowOf(page.webView).getLastLoadedUrl();
    }

    @Test
    public void joinPageOpensFromTheLoginScreen() throws Exception {
        // The app is started first, even though its result is unused, so whatever the start chain
        // sets up is in place before the login screen is opened on its own.
        startApp();
        LoginActivity login = Screens.open(new Intent(app, LoginActivity.class));
        login.loginBinding.searchButton.performClick(); // sign up
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("WEB_URL"));

        WebViewActivity page = Screens.open(intent);
        // The URL is given as the assertion message, so a failure shows what was loaded.
        assertTrue(loaded(page), loaded(page).startsWith(server.base + "/pages/join?SVC_GB=BIZPLAY&LNGG_DSNC="));
        // Fetching the recorded URL from the test server confirms the page it serves is the join
        // page.
        assertTrue(fetch(loaded(page), null).contains("<title>Join</title>"));

        page.goBackOrExit();
        assertTrue(page.isFinishing());
    }

    @Test
    public void pendingTermsPageIsShownAfterLoginAndAgreeingLogsIn() throws Exception {
        PreferenceDelegator saved = PreferenceDelegator.getInstance(app);
        saved.put("USER_ID", "han03");
        saved.put("USER_PW", "welcome1");
        // With saved credentials the start gate signs in by itself. For this account it routes to
        // WebViewActivity, with IS_FROM_INTRO set, instead of the main screen.
        Intent intent = startApp();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("IS_FROM_INTRO", false));

        WebViewActivity page = Screens.open(intent);
        assertTrue(loaded(page).startsWith(server.base + "/pages/action?"));
        assertTrue(fetch(loaded(page), null).contains("<title>Terms of service</title>"));

        // The person agrees on the page; the reply page calls the app's bridge.
        String reply = fetch(loaded(page), "USER_ID=han03&USER_PW=welcome1&AGREE_YN=Y");
        // The lazy group stops at the first quote followed by a closing parenthesis. Group 1 is
        // therefore the single-quoted argument of the first iWebAction call in the reply, and the
        // reply is the message if none is found.
        Matcher call = Pattern.compile("BrowserBridge\\.iWebAction\\('(.*?)'\\)").matcher(reply);
        assertTrue(reply, call.find());
        ((BizWebview) page.webView).new JsBridge().iWebAction(call.group(1));
        // Lets main-thread work posted by the bridge call run before the next started screen is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = Screens.next(page);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // After the agreement, the backend's record of the user holds an empty CRTC_PATH.
        assertEquals("", backend.Session.user(server, "han03").get("CRTC_PATH").getAsString());
    }
}
