/*
 * Hosts web pages inside the app and connects them to native code. The constructor sets up the
 * WebView, registers JsBridge under the script name "BrowserBridge" and installs BizWebViewClient.
 * Page scripts call the bridge's three methods with JSON strings. Each call is posted to the
 * bridge's Handler and then routed to the single WebViewListener, which also receives page start,
 * finish and error events from the client. syncCookies copies the cookies held in
 * TranClient.cookies into the WebView cookie store, so pages that need the native session should
 * load after it runs. The listener is shared state set with setOnWebviewListener, and several
 * paths use it without a null check, so it must be set before a page can call the bridge.
 */
package com.telvavia.bizplay.comm.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.cache.StateStore;
import app.net.service.TranClient;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.login.LoginActivity;

import java.net.HttpCookie;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BizWebview extends WebView {

    /**
     * The constructor context cast to Activity. It is used for finishing checks, for cookie sync
     * setup and to start LoginActivity.
     */
    public Activity activity;
    public WebViewListener listener;

    @SuppressWarnings("deprecation")
	public BizWebview(final Context context, AttributeSet attrs) {
        super(context, attrs);

	   	// The view must be inflated with an Activity context; any other Context makes this cast
	   	// throw.
	   	this.activity = (Activity)context;

        WebSettings settings = this.getSettings();
	   	// Replaces the platform's default user agent with one fixed string, so every device sends
	   	// the same agent to the server.
	   	settings.setUserAgentString("Mozilla/5.0 (Linux; U; Android 2.1; en-us; sdk Build/ERD79) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17");

        // 자바스크립트 사용
        settings.setJavaScriptEnabled(true);

        // Keeps page text at 100 percent, so the system font scale setting does not enlarge web
        // content.
        settings.setTextZoom(100);

	    // 인터페이스 등록
	    this.addJavascriptInterface(new JsBridge(), "BrowserBridge");

	    // Every navigation, page event and load error from now on goes through BizWebViewClient.
	    this.setWebViewClient(new BizWebViewClient() );

        setScrollbarFadingEnabled(true);
        setVerticalScrollBarEnabled(false);//스크롤바 숨김..
        setHorizontalScrollBarEnabled(false);//스크롤바 숨김..

        // Lets scripts open windows without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
	}

    /**
     * Writes each cookie as "name=value; domain=d" under the URL stored as "c_approval_url". For
     * example, a cookie A with value 1 and domain D becomes "A=1; domain=D".
     */
    public void syncCookies() {
	    List<HttpCookie> cookies = TranClient.cookies;

        // createInstance must run before the CookieSyncManager.getInstance().sync() call at the
        // end of this method.
        CookieSyncManager.createInstance(activity);
        CookieManager cookieManager = CookieManager.getInstance();

		// With no cookie list the method returns before any session cookies are removed, so
		// cookies already in the store are kept.
		if( cookies == null) {
            return;
        }

        // Build.VERSION.SDK is a numeric string. On level 12 and above, session cookies are
        // cleared first and the calling thread then sleeps 500 ms before new cookies are written.
        if (Integer.parseInt(Build.VERSION.SDK) >= 12) {// 허니컴 버전일 경우
            // 쿠키 초기화후 세팅
            cookieManager.removeSessionCookie();

	        try
	        {
		        Thread.sleep(500);
	        }
	        catch (Exception e)
	        {
		        e.printStackTrace();
	        }
        }

        // 쿠키 세팅
        if( !cookies.isEmpty() ) {
	        // All cookies go to the same URL, so a later cookie with the same name and domain
	        // replaces an earlier one.
	        for( int i = 0; i < cookies.size(); i++) {
		        HttpCookie cookie = cookies.get(i);

		        cookieManager.setCookie(StateStore.getInstance().getString("c_approval_url"), cookie.getName() + "=" + cookie.getValue() + "; domain=" + cookie.getDomain());
	        }
        }

        // Flushes the cookies just set, so the next page load sends them.
        CookieSyncManager.getInstance().sync();
    }

    /** Stops any load and forgets the page history, so the next page starts a fresh stack. */
    public void reset() {
        stopLoading();
        clearHistory();
        clearFormData();
    }

    /**
     * A direct loadUrl. Cookies are not synced here; call syncCookies first if the page needs
     * them.
     */
    public void loadPage( String url ) {
        this.loadUrl(url);
    }

    public void setOnWebviewListener(WebViewListener listener) {
        this.listener = listener;
    }

    /**
     * Receives everything the page and the client report. onActionResult gets a JSONObject or the
     * string "C0005". setViewState gets "hideViewState" when a page starts and the page title when
     * it finishes. onCallback has an empty default, so implementations may skip it.
     */
    public interface WebViewListener {

        public void onActionResult(Object object);
        public void setViewState(String state);
        public void onError(String msg);
        public void onBusinessAction(Object object);
        public default void onCallback(Object object) {
        }
    }

    public class JsBridge {

        /**
         * Built when the bridge is created in the BizWebview constructor, so it posts to that
         * thread's looper. Bridge methods are called on a WebView background thread, and posting
         * moves listener and activity work back onto this thread.
         */
        public Handler handler = new Handler();


        @JavascriptInterface
        public void iWebAction(final String json) {

            handler.post(new Runnable() {

                @Override
                public void run() {
                    try {
                        String log = "iWebAction::: "+json;

                        // Calls that arrive while the activity is finishing are dropped without
                        // any callback.
                        if(activity.isFinishing()) return;

                        JSONObject jObj = new JSONObject(json);
                        // A missing "_action_code" throws a JSONException. The catch below turns
                        // it into onError.
                        String _action_code = jObj.getString("_action_code");

                        switch (_action_code) {
                            // "2001" is forwarded only when a listener is set and the JSON carries
                            // "_action_data"; otherwise it is ignored.
                            case "2001":
                                if (listener != null) {
                                    if (jObj.has("_action_data")) {
                                        listener.onActionResult(jObj);
                                    }
                                }
                                break;

                            case "1002":
                                // When CRTC_PATH is "C0005", the listener gets that string instead
                                // of a login restart.
                                if ("C0005".equals(StateStore.getInstance().getString("CRTC_PATH"))) {
                                    listener.onActionResult("C0005");
                                } else {
                                    Intent intent = new Intent(activity, LoginActivity.class);
                                    intent.putExtra("auto_login", "yes");
                                    // CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already in
                                    // the task and removes the activities above it; this activity
                                    // then finishes itself.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    activity.startActivity(intent);
                                    activity.finish();
                                }
                                break;

                            // Any other action code is reported as the appr_004 string resource.
                            default:
                                if (listener != null) {
                                    listener.onError(getContext().getResources().getString(R.string.appr_004));
                                }

                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Malformed JSON and runtime failures, including a null listener in the
                        // "1002" branch, are reported as the exception's toString.
                        listener.onError(e.toString());
                    }
                }
            });
        }


        @JavascriptInterface
        public void iWebActionBA(final String json) {

            handler.post(new Runnable() {

                @Override
                public void run() {

                    try {
                        String log = "iWebActionBA::: " + json;

                        if (activity.isFinishing()) return;

                        JSONObject jObj = new JSONObject(json);
                        String _action_code = jObj.getString("_action_code");

                        // The whole object goes to onBusinessAction whatever its code. Only
                        // JSONException is caught, and it is only printed, so the listener hears
                        // nothing about bad input.
                        listener.onBusinessAction(jObj);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }


        @JavascriptInterface
        public void iWebActionCB(final String json) {

            handler.post(new Runnable() {

                @Override
                public void run() {

                    try {
                        String log = "iWebActionCB::: " + json;

                        if (activity.isFinishing()) return;

                        JSONObject jObj = new JSONObject(json);
                        String _action_code = jObj.getString("_action_code");

                        // Same flow as iWebActionBA, except that the object goes to onCallback. It
                        // is a no-op unless the listener overrides it.
                        listener.onCallback(jObj);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    public class BizWebViewClient extends WebViewClient {

        // 페이지 로딩시작될때
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            // Fires before the page renders, so the host can hide its state views while loading.
            if(listener != null)
                listener.setViewState("hideViewState");

            super.onPageStarted(view, url, favicon);

            String log = "onPageStarted::: "+url;
        }

        // 페이지 로딩완료
        @Override
        public void onPageFinished(WebView ex_webview, String url) {
            super.onPageFinished(ex_webview, url);

            String log = "onPageFinished::: "+url;

            if(listener != null) {
                String title = ex_webview.getTitle();
                // The title may still be empty or fall back to the URL when the page sets none.
                listener.setViewState(title);
            }

        }

        // 페이지 에러표시될때
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            if(listener != null) {
                // The failing URL is put on its own line after the appr_008 message.
                listener.onError(getContext().getResources().getString(R.string.appr_008) + "\n" + failingUrl);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {

            String log = "shouldOverideUrl::: "+url;

            Intent intent = null;

            // tel: links open the dialer, and sms: or smsto: links open a message composer. Any
            // other URL loads in this same view.
            if(url.startsWith("tel:")) {
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                getContext().startActivity(intent);

            } else if(url.startsWith("sms:") || url.startsWith("smsto:")) {
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                getContext().startActivity(intent);

            } else {
                view.loadUrl(url);
            }

            // Returns true for every URL, so the WebView never handles navigation itself; this
            // method decides all of it.
            return true;
        }
    }
}
