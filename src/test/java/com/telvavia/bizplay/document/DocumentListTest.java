/*
 * Tests ExpenseManagementListActivity, which hosts the approval site in a web view. One test
 * checks the URL the site opens at and fetches that page with the web view's cookie to show the
 * session works. It then calls the page's BrowserBridge interface by reflection with action JSON,
 * and follows the floating button's paper chooser through to the receipt pick and back. The other
 * test signs in as lee02, for whom the screen shows only its empty layout and no approval session
 * appears on the server.
 */
package com.telvavia.bizplay.document;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.GridView;

import app.cache.StateStore;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.Waits;
import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.ui.document.list.ExpenseManagementListActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptResolutionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The documents screen: the approval site behind its login (APPR_LOGIN_R001), the pages' bridge calls, the papers (AP.L001). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentListTest extends WithBackend {

    static ExpenseManagementListActivity openDocuments() throws Exception {
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), ExpenseManagementListActivity.class));
    }

    /** A page of the approval site fetched with the cookie the web view keeps. */
    public static String page(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // CookieManager gives null when it holds no cookie for the URL, hence the check before
        // setting the header.
        String cookie = CookieManager.getInstance().getCookie(url);
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        // Statuses of 400 and above are read from the error stream, since getInputStream throws
        // for them. An error page thus comes back as text that the assertion can inspect.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A tap on the floating button (it reacts to the touch, not to a click). */
    static void tap(View button) {
        // Both events share t as their down time. The up event is stamped 50 ms later at point
        // (1,1) inside the button, so the view sees a short press and release.
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** The dialog on screen that holds the view. */
    static Dialog shown(int id) {
        // Only dialogs still showing count. The first that contains the id is returned, and null
        // when none does, which lets Waits.until poll on it.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void opensTheApprovalSiteAndStartsADocumentOnAPaper() throws Exception {
        Screens.signIn("kim01", "pass1234");
        ExpenseManagementListActivity list = openDocuments();
        // The expected URLs are built from the base URL kept in StateStore under c_approval_url,
        // so they follow whatever the backend supplied.
        String site = StateStore.getInstance().getString("c_approval_url");
        assertTrue(Waits.until(() -> (site + "/APPROVAL_106.act?REQUEST_TYPE=1").equals(shadowOf(list.webView).getLastLoadedUrl())));
        assertTrue(page(site + "/APPROVAL_106.act?REQUEST_TYPE=1").contains("My documents"));

        // The page's buttons: 2109 shows the approve button, 6000 moves to another page of the site.
        Object bridge = shadowOf(list.webView).getJavascriptInterface("BrowserBridge");
        // The bridge object is only reachable as an Object, so iWebActionBA(String) is looked up
        // by reflection. It is then called with the action JSON a page would post.
        bridge.getClass().getMethod("iWebActionBA", String.class).invoke(bridge, "{\"_action_code\":\"2109\"}");
        Waits.until(() -> list.binding.approvalButtonLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.binding.approvalButtonLayout.getVisibility());
        bridge.getClass().getMethod("iWebActionBA", String.class).invoke(bridge,
                "{\"_action_code\":\"6000\",\"_move_url\":\"APPROVAL_202.act\",\"PARAMDATA\":\"{\\\"APPR_SEQ_NO\\\":\\\"1\\\"}\"}");
        Waits.until(() -> shadowOf(list.webView).getLastLoadedUrl().contains("APPROVAL_202"));
        // The "%7B" right after "PARAMDATA=" shows that the JSON's opening brace was
        // percent-encoded into the query.
        assertTrue(shadowOf(list.webView).getLastLoadedUrl().startsWith(site + "/APPROVAL_202.act?PARAMDATA=%7B"));

        // The new-document button lists the papers; the second one opens the receipt pick.
        tap(list.binding.floatingButton);
        assertTrue(Waits.until(() -> shown(R.id.expense_grid) != null));
        Dialog papers = shown(R.id.expense_grid);
        GridView grid = papers.findViewById(R.id.expense_grid);
        // The grid holds three papers. Choosing position 1 stores PAPER_SEQ_NO "601" and
        // BIZ_TRIP_DOC "Y" in StateStore, as checked after the agree button.
        assertEquals(3, grid.getCount());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        papers.findViewById(R.id.btn_exps_report_agree).performClick();
        // The pick was started for a result. Its intent is kept so the same intent can be handed
        // back to receiveResult below.
        Intent pick = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ReceiptResolutionActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("601", StateStore.getInstance().getString("PAPER_SEQ_NO"));
        assertEquals("Y", StateStore.getInstance().getString("BIZ_TRIP_DOC"));

        // Back from there with a document made: the page reloads.
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, new Intent());
        assertEquals("javascript:window.location.reload( true )", shadowOf(list.webView).getLastLoadedUrl());

        // A full-screen page's PARAMDATA is encoded as well, so "&", "#", "+" and spaces reach it as sent.
        bridge.getClass().getMethod("iWebActionBA", String.class).invoke(bridge, "{\"_action_code\":\"OPEN_FULLSCREEN_WEBVIEW\","
                + "\"_action_data\":{\"_URL\":\"APPROVAL_203.act\",\"PARAMDATA\":\"{\\\"MEMO\\\":\\\"A&B #1+2\\\"}\"}}");
        Waits.until(() -> shadowOf(list.webView).getLastLoadedUrl().contains("APPROVAL_203"));
        // URLEncoder turns spaces into "+" and "+" into "%2B", so the expected URL fixes the exact
        // form-style encoding the screen must produce.
        assertEquals(site + "/APPROVAL_203.act?PARAMDATA=" + java.net.URLEncoder.encode("{\"MEMO\":\"A&B #1+2\"}", "UTF-8"),
                shadowOf(list.webView).getLastLoadedUrl());
    }

    @Test
    public void withoutPreApprovalShowsOnlyTheEmptyLayout() throws Exception {
        Screens.signIn("lee02", "secret99");
        ExpenseManagementListActivity list = openDocuments();
        // Idling the main looper runs the work posted during startup before the layouts are
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.binding.emptyLayout.getVisibility());
        assertEquals(View.GONE, list.binding.webView.getVisibility());
        // An empty apprSessions object shows that no approval login was made on the server for
        // lee02.
        assertEquals(0, server.data.getAsJsonObject("apprSessions").size());
    }
}
