/*
 * Shows a web page in a BizWebview: the URL comes from the launching Intent's "URL" extra, and the
 * activity registers itself as the webview's listener before loading it. Every listener callback
 * below is empty, so nothing the page reports changes this screen.
 */
package com.telvavia.bizplay.ui.more.biple_pay;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.utils.BizWebview;

public class BiplePayActivity extends AppCompatActivity implements BizWebview.WebViewListener{

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_pay);

        // Plays the slide-in-from-right entry transition as soon as the layout is set.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        Intent intent = getIntent();
        // getStringExtra gives null when the launcher put no "URL" extra; the value is passed on
        // unchecked.
        String url = intent.getStringExtra("URL");

        BizWebview webview = (BizWebview)findViewById(R.id.biz_webview);
        // Registered before loadUrl so callbacks raised by the first load already reach this
        // activity.
        webview.setOnWebviewListener(this);

        webview.loadUrl(url);
    }


    @Override
    public void onCallback(Object state) {

    }

    @Override
    public void setViewState(String url) {

    }

    @Override
    public void onBusinessAction(Object bridgeData) {

    }

    @Override
    public void onActionResult(Object data) {

    }

    @Override
    public void onError(String strMsg) {

    }

}
