/*
 * Serves window-open requests from the activity's web page. It builds a child WebView, sets its
 * user agent, JavaScript, DOM storage and the BrowserBridge interface, adds it to
 * activity.webContainer and hands it back through the WebViewTransport message. The child's own
 * client copies PopupWebViewClient: it sets the title bar when a page finishes and sends intent
 * and market URLs to the activity. All state is shared through activity fields: popupWebView,
 * webContainer, titleBar, currentUrl, isTermView and webTitle. A closed window is removed from the
 * container and destroyed.
 */
package c.c.a.h.k.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.telvavia.bizplay.ui.more.webview.NewPopupWebviewActivity;

public class PopupChromeClient extends WebChromeClient {
    public final NewPopupWebviewActivity activity;

    public PopupChromeClient(NewPopupWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

        // The new view is kept in activity.popupWebView, so a later popup replaces this reference,
        // while earlier views stay in the container.
        activity.popupWebView = new WebView(view.getContext());
        // " WIV_A" is appended to the default user agent of the child view only.
        activity.popupWebView.getSettings().setUserAgentString(activity.popupWebView.getSettings().getUserAgentString() + " WIV_A");
        activity.popupWebView.getSettings().setJavaScriptEnabled(true);
        activity.popupWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        activity.popupWebView.getSettings().setDomStorageEnabled(true);
        // Pages in the popup reach the activity's WebActionBridge as the JavaScript object
        // BrowserBridge.
        activity.popupWebView.addJavascriptInterface(activity.new WebActionBridge(), "BrowserBridge");

        // When the popup page calls window.close, this removes the child from the container and
        // destroys it.
        activity.popupWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                activity.webContainer.removeView(window);
                window.destroy();
            }
        });

        activity.popupWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                String message = "onPageStarted : " + url;

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                String message = "onPageFinished : " + url;

                super.onPageFinished(view, url);

                // Term views keep the fixed webTitle, and other views take the page title.
                if (activity.isTermView) {
                    activity.titleBar.setTitle(activity.webTitle);
                } else {
                    activity.titleBar.setTitle(view.getTitle());
                    // The type becomes "13" when the finished URL equals activity.currentUrl and
                    // "12" otherwise.
                    String type = "12";
                    if (url.equals(activity.currentUrl)) {
                        type = "13";
                    }
                    activity.titleBar.setTitleBarType(type);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String message = "shouldOverrideUrlLoading : " + url + " = " + activity.currentUrl;
                if (!activity.isTermView) {
                    activity.titleBar.setTitleBarType(url.equals(activity.currentUrl) ? "13" : "12");
                }

                // The URL is parsed as an intent before the branches that use it. An intent-scheme
                // URL starts the app if it is installed or can be launched, and otherwise opens
                // the store.
                Intent intent = activity.parseIntentUri(url);
                if (activity.isIntentScheme(url)) {
                    if (activity.isPackageInstalled(intent) || activity.hasLaunchIntent(intent)) {
                        activity.startActivity(intent);
                    } else {
                        activity.openMarket(intent);
                    }
                    return true;

                } else if (activity.isMarketUrl(url)) {
                    activity.startActivity(intent);
                    return true;

                } else {
                    // Other URLs load in the same popup view.
                    view.loadUrl(url);
                }
                // It always returns true, so the WebView never loads a URL on its own.
                return true;
            }
        });

        // The popup fills the container and is added after the main view, so it draws over it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.popupWebView.setLayoutParams(params);

        activity.webContainer.addView(activity.popupWebView);

        // The transport must get the new view, and the message must be sent, before the opened
        // window receives content. Returning true reports that a window was made.
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(activity.popupWebView);
        resultMsg.sendToTarget();

        return true;
    }

    /**
     * Closes a window opened through this client: it is removed from the container and destroyed.
     */
    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
        activity.webContainer.removeView(window);
        window.destroy();
    }
}
