/*
 * WebView client that hides the activity's loading view, reached through its
 * ReceiptDetailObserver, each time a page finishes loading; other callbacks keep the default
 * behaviour.
 */
package app.receipt.detail.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ReceiptWebViewClient extends WebViewClient {
    public final ReceiptDetailObserver host;

    public ReceiptWebViewClient(ReceiptDetailObserver receiptDetailObserver) {
        this.host = receiptDetailObserver;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        this.host.activity.loadingView.setVisibility(View.GONE);
    }
}
