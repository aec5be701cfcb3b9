/*
 * Opens the app's web screens against pages from the test backend, then fetches the loaded
 * addresses over HTTP to see what the server answers. Banner taps on More and the SERVICE extras
 * decide which address NewPopupWebviewActivity loads. popup retargets any intent to that activity,
 * so an intent caught from another screen can be opened directly. The popup's WebViewClient and
 * its BrowserBridge JavaScript interface are called by hand to check title changes, outside links
 * and app links. The member checks call the gate pages directly to show a 403 when the user,
 * business, channel or portal does not match.
 */
package com.telvavia.bizplay.more;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.telvavia.bizplay.WithBackend;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.Screens;
import com.telvavia.bizplay.ui.more.MoreActivity;
import com.telvavia.bizplay.ui.more.biple_pay.BiplePayActivity;
import com.telvavia.bizplay.ui.more.webview.NewPopupWebviewActivity;

import app.cache.StateStore;
import app.config.AppConstants;
import app.ui.more.MallViewModel;

import c.c.a.h.k.banner.BannerPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The banner pager, the Biple pay page and the popup web view with the pages the replacement serves. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPopupsTest extends WithBackend {
    Application app;

    @Before
    public void start() throws Exception {
        // Sign-in runs before every test, so each built screen and loaded page has Kim's session.
        app = RuntimeEnvironment.getApplication();
        Screens.signIn("kim01", "pass1234");
    }

    /** What the server answers for a page: status and text. */
    static String fetch(String url, String post) throws Exception {
        // Giving a post body turns the request into a POST, because HttpURLConnection switches
        // from GET once output is enabled and written.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (post != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(post.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws for 4xx and 5xx answers, so those bodies come from the error
        // stream; the result reads like "403 <body>" so callers can check the prefix.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        in.transferTo(text);
        return c.getResponseCode() + " " + text.toString(StandardCharsets.UTF_8);
    }

    NewPopupWebviewActivity popup(Intent intent) {
        // setClass replaces any component already set on the intent while its extras stay, so a
        // banner's started intent opens in the popup.
        intent.setClass(app, NewPopupWebviewActivity.class);
        return Robolectric.buildActivity(NewPopupWebviewActivity.class, intent).setup().get();
    }

    @Test
    public void bannerOpensItsPageInThePopup() throws Exception {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, MoreActivity.createIntent(app)).setup().get();
        BannerPagerAdapter banners = (BannerPagerAdapter) more.viewPager.getAdapter();
        // The server offers two banners; the first one is tapped through its fragment's image
        // view.
        assertEquals(2, banners.getCount());
        assertTrue(more.viewPager.isShown());
        banners.fragments.get(0).getView().findViewById(R.id.slide_banner_img).performClick();
        Intent open = shadowOf(more).getNextStartedActivity();
        assertEquals("WEB_URL_PARAM", open.getStringExtra("SERVICE"));

        NewPopupWebviewActivity page = popup(open);
        String url = shadowOf(page.webView).getLastLoadedUrl();
        // The address is the event page with the user data in a JSONData parameter, and fetching
        // it shows the name and company the server read from that data.
        assertTrue(url, url.startsWith(server.base + "/event/biztrip.act?JSONData="));
        String shown = fetch(url, null);
        assertTrue(shown, shown.startsWith("200") && shown.contains("Kim Minsu (Hanbit Trading Seoul)"));
    }

    @Test
    public void bannersOffHideTheBannerPager() throws Exception {
        // The flag is put before the screen is built, so the banner choice made during setup sees
        // N.
        StateStore.getInstance().put("c_banner_yn", "N");
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, MoreActivity.createIntent(app)).setup().get();
        assertFalse(more.viewPager.isShown());
    }

    @Test
    public void biplePayLoadsTheMallPage() throws Exception {
        Intent intent = new Intent(app, BiplePayActivity.class);
        // The URL extra is built the way the More screen's view model builds it for menu 1,
        // pointing at the pay view gate.
        intent.putExtra("URL", new MallViewModel(app).getPayUrl(1));
        BiplePayActivity pay = Robolectric.buildActivity(BiplePayActivity.class, intent).setup().get();
        String url = shadowOf((WebView) pay.findViewById(R.id.biz_webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.base + "/bplpay/api/view_gate_pay.jsp?KEY=payview_0006"));
        String shown = fetch(url, null);
        assertTrue(shown, shown.startsWith("200") && shown.contains("Kim Minsu"));
    }

    @Test
    public void popupOpensThePortalAndHandsLinksOn() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("SERVICE", "BIZ_TRIP_URL");
        NewPopupWebviewActivity page = popup(intent);
        String url = shadowOf(page.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.base + "/mbps_0001_01.act?JSONData="));
        assertTrue(fetch(url, null).contains("Kim Minsu"));
        // The title bar type starts as "13" on the portal and turns to "12" once a different
        // address finishes loading.
        assertEquals("13", page.titleBar.getType());

        // A page's action asks for an outside link: it opens in the browser with its data.
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, server.base + "/other");
        assertEquals("12", page.titleBar.getType());
        NewPopupWebviewActivity.WebActionBridge bridge =
                (NewPopupWebviewActivity.WebActionBridge) shadowOf(page.webView).getJavascriptInterface("BrowserBridge");
        // The action's _move_url becomes the address and PARAMDATA is appended as JSONDATA in form
        // encoding, so "a b" becomes "a+b".
        bridge.iWebActionBA("{\"_action_code\":\"EXT_OPEN_URL\",\"_action_data\":{\"_move_url\":\"https://bank.example/open\",\"PARAMDATA\":\"a b\"}}");
        // Idling the main looper runs any work the bridge posted before the started intent is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent link = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://bank.example/open?JSONDATA=a+b", link.getDataString());

        // An app link (intent://) of an app that is not installed goes to its store page.
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView,
                "intent://pay#Intent;scheme=bankapp;package=com.bank.example;end");
        assertEquals("market://details?id=com.bank.example", shadowOf(page).getNextStartedActivity().getDataString());

        // The partner's sign-in is posted with the enciphered user.
        intent.putExtra("SERVICE", "GOOD_CHOICE_URL");
        // The same intent is reused with another SERVICE, so its other extras stay; this service
        // posts, with the address kept in currentUrl and the body in postData.
        NewPopupWebviewActivity stay = popup(intent);
        assertEquals(server.base + "/bizplay/auth", stay.currentUrl);
        assertTrue(fetch(stay.currentUrl, stay.postData).startsWith("200"));
    }

    @Test
    public void pagesAreForMembersOfTheCompanyOnly() throws Exception {
        // Lee works only for the Busan business; the gate pages check the user, business and channel.
        assertTrue(fetch(server.base + "/bp_mall_gate.act?CHNL_ID=CHNL01&USE_INTT_ID=UI0002&USER_ID=lee02", null).startsWith("200"));
        assertTrue(fetch(server.base + "/bp_mall_gate.act?CHNL_ID=CHNL01&USE_INTT_ID=UI0001&USER_ID=lee02", null).startsWith("403"));
        assertTrue(fetch(server.base + "/bp_mall_gate.act?CHNL_ID=OTHER&USE_INTT_ID=UI0002&USER_ID=lee02", null).startsWith("403"));
        // A POST to the intro page with portal PTL99 is refused with 403, even for Kim's own
        // business.
        assertTrue(fetch(server.base + "/gag_intro_url.act", "{\"CHNL_ID\":\"CHNL01\",\"PTL_ID\":\"PTL99\","
                + "\"USE_INTT_ID\":\"UI0001\",\"USER_ID\":\"kim01\"}").startsWith("403"));
    }

    @Test
    public void termsShowTheirTitleAndClose() throws Exception {
        Intent intent = new Intent();
        // IS_TERM_VIEW and WEB_TITLE give the titled layout, and the loaded address is fetched to
        // confirm that the server serves it.
        intent.putExtra("SERVICE", AppConstants.server("https://terms.example/mob_agree_service.act"));
        intent.putExtra("IS_TERM_VIEW", true);
        intent.putExtra("WEB_TITLE", "Terms of service");
        NewPopupWebviewActivity page = popup(intent);
        assertEquals("Terms of service", ((TextView) page.findViewById(R.id.tv_title1_title)).getText().toString());
        assertTrue(fetch(shadowOf(page.webView).getLastLoadedUrl(), null).startsWith("200"));
        // The left title icon finishes the screen.
        page.findViewById(R.id.iv_title1_left).performClick();
        assertTrue(page.isFinishing());
    }
}
