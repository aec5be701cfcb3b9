/*
 * Drives the activity's main WebView. On page finish it sets the title bar from the page or from
 * webTitle. It sends intent-scheme URLs to an installed app or the store, and market URLs to an
 * outside activity. All other URLs load in place. It reads and writes the activity's isTermView,
 * titleBar, currentUrl and webTitle fields.
 */
package c.c.a.h.k.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telvavia.bizplay.ui.more.webview.NewPopupWebviewActivity;

public class PopupWebViewClient extends WebViewClient {
    public final NewPopupWebviewActivity activity;

    public PopupWebViewClient(NewPopupWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        String message = "onPageStarted : " + url;

        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        String message = "onPageFinished : " + url;

        super.onPageFinished(view, url);

        // Term views show the fixed webTitle, and other views show the page's own title.
        if (activity.isTermView) {
            activity.titleBar.setTitle(activity.webTitle);
        } else {
            activity.titleBar.setTitle(view.getTitle());
            String type = "12";
            // For example, finishing on the same URL as activity.currentUrl sets type "13", and
            // any other URL sets "12".
            if (url.equals(activity.currentUrl)) {
                type = "13";
            }
            activity.titleBar.setTitleBarType(type);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String message = "shouldOverrideUrlLoading : " + url + " = " + activity.currentUrl;
        // The title bar type is updated before navigation, except in term views.
        if (!activity.isTermView) {
            activity.titleBar.setTitleBarType(url.equals(activity.currentUrl) ? "13" : "12");
        }

        Intent intent = activity.parseIntentUri(url);
        // Intent URLs start their app when it is installed or can be launched, and otherwise open
        // the store for it.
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
            view.loadUrl(url);
        }
        // Returning true for every URL keeps the WebView from loading anything itself. Plain URLs
        // load only through loadUrl above.
        return true;
    }
}
