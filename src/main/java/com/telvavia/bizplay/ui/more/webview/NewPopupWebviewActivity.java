/*
 * Shows one web page in a WebView, either as a terms viewer or as a partner-service page that is
 * sent the signed-in user's session values. onCreate reads the SERVICE, WEB_URL, IS_TERM_VIEW and
 * WEB_TITLE extras and sets up the title bar and WebView. initWeb then maps the service name to a
 * page and loads it by GET or POST, keeping currentUrl and postData so the title-bar back button
 * can reload that first page. Pages call back through the BrowserBridge object, whose work is
 * posted to the main thread. buildEncryptedPayload packs user fields with a fresh random key, and
 * the intent and market helpers test, parse and resolve links meant for other apps.
 */
package com.telvavia.bizplay.ui.more.webview;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import app.util.dialog.AlertDialogHolder;

import c.c.a.h.k.webview.PopupChromeClient;
import c.c.a.h.k.webview.PopupWebViewClient;
import app.security.crypto.CipherUtil;
import app.cache.StateStore;

import com.telvavia.bizplay.R;
import com.brilalin.sws.pref.PreferenceDelegator;
import com.brilalin.sws.secure.RandomKeyGenerator;

import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.security.SecureRandom;

import org.json.JSONObject;

public class NewPopupWebviewActivity extends SuperActivity implements View.OnClickListener {
    public static final String TAG = NewPopupWebviewActivity.class.getSimpleName();

    public WebView webView = null;
    public FrameLayout webContainer = null;
    public WebView popupWebView = null;
    /**
     * Body sent with postUrl for POST services; GET services leave it "", so a later reload
     * through postUrl sends an empty body.
     */
    public String postData = "";
    public BizTitleBar titleBar;

    /**
     * webUrl is the WEB_URL extra and the base address only for WEB_URL_PARAM; currentUrl is the
     * page initWeb loaded first, reused when the title-bar back button is pressed.
     */
    public String webUrl = "", currentUrl = "", webTitle = "";   //현재 로딩된 url
    public String serviceType;
    /**
     * Set from IS_TERM_VIEW; it chooses both the title bar style and how the left title button
     * behaves.
     */
    public boolean isTermView = false;

    /**
     * From API 23 the colour is used as given, and for white the light-status-bar flag keeps the
     * icons readable; passing only that flag clears any other system UI flags. Below API 23 that
     * flag is unavailable, so white is darkened by scaling its HSV value to 80%: white (V = 1.0)
     * becomes V = 0.8, a light grey.
     */
    public void applyStatusBarColor(int color) {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int statusColor = color;
            if (color == Color.WHITE) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            window.setStatusBarColor(statusColor);
        } else {
            // Below MARSH MALLOW, use darker grey instead of white
            int statusColor = color;
            if (color == Color.WHITE) {
                float[] hsv = new float[3];
                Color.colorToHSV(color, hsv);
                hsv[2] *= 0.8f;
                statusColor = Color.HSVToColor(hsv);
            }
            window.setStatusBarColor(statusColor);
        }
    }

    @Override
    public void onClick(View v) {
        // Called first so SuperActivity still closes the screen on iv_left_btn.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.iv_title1_left:
            case R.id.iv_title1_left_home:
                // In terms mode the button walks back through the WebView history and closes the
                // screen only once no earlier page remains.
                if (isTermView) {
                    if (webView == null) {
                        return;
                    }
                    if (webView.canGoBack()) {
                        webView.goBack();
                    }
                    else {
                        finish();
                    }
                }
                else {
                    // Outside terms mode any child pop-up WebView is detached from the container
                    // and destroyed before the first page is reposted, so the user returns to the
                    // start page rather than stepping back one page.
                    if (popupWebView != null) {
                        webContainer.removeView(popupWebView);
                        popupWebView.destroy();
                        popupWebView = null;
                    }
                    webView.postUrl(currentUrl, postData.getBytes());
                    titleBar.setTitleBarType(currentUrl.equals(currentUrl) ? "13" : "12");
                }
                break;
            case R.id.btn_close:
            case R.id.iv_right_btn:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        setContentView(R.layout.activity_new_popup_webview);

        if (getIntent() != null) {
            serviceType = getIntent().getStringExtra("SERVICE");
            webUrl = getIntent().getStringExtra("WEB_URL");
        }
        // Null or empty extras become "", because switching on a null String in initWeb would
        // throw a NullPointerException.
        serviceType = TextUtils.isEmpty(serviceType) ? "" : serviceType;
        webUrl = TextUtils.isEmpty(webUrl) ? "" : webUrl;
        isTermView = getIntent().getBooleanExtra("IS_TERM_VIEW", false);
        webTitle = getIntent().getStringExtra("WEB_TITLE");
        webTitle = TextUtils.isEmpty(webTitle) ? "" : webTitle;
        titleBar = findViewById(R.id.BizTitleBar);
        titleBar.setOnClickListener(this);
        Button closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(this);

        if(isTermView){
            titleBar.setTitleBarType("1");
            titleBar.setTitle(webTitle);
            closeButton.setVisibility(View.VISIBLE);
        }else{
            titleBar.setTitleBarType("13");
            closeButton.setVisibility(View.GONE);
        }

        webContainer = findViewById(R.id.frame_webview);
        webView = findViewById(R.id.biz_webview);
        // Appends a fixed marker to the default user agent, so every request from this WebView
        // carries it.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " WIV_A");
        webView.getSettings().getUserAgentString();
        //Webview setting
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Together with automatic window opening, this routes window.open and target=_blank
        // requests to the chrome client's onCreateWindow instead of loading them in this view.
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Fixes text zoom at 100% so the system font-size setting does not change the page layout.
        webView.getSettings().setTextZoom(100);
        // Registered before initWeb loads the first page, because an added interface only becomes
        // visible to pages loaded after it.
        webView.addJavascriptInterface(new WebActionBridge(), "BrowserBridge");

        webView.setWebViewClient(new PopupWebViewClient(this));
        webView.setWebChromeClient(new PopupChromeClient(this));

        // Runs last because it needs the WebView settings, bridge and clients already in place.
        initWeb();
    }

    /**
     * JavaScript calls arrive on a WebView background thread; the Handler is created with the
     * bridge in onCreate, so the work it posts runs on the main thread, where starting activities
     * and showing dialogs is allowed.
     */
    public class WebActionBridge {
        public final Handler handler = new Handler();

        @JavascriptInterface
        public void iWebActionBA(final String data) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The posted runnable can run after finish(), and showing a dialog on a
                        // finishing activity would fail.
                        if (isFinishing()) {
                            return;
                        }

                        // Expected input looks like
                        // {"_action_code":"EXT_OPEN_URL","_action_data":{"_move_url":"…","PARAMDATA":"…"}};
                        // malformed JSON or a missing _action_code throws JSONException, which the
                        // catch below only logs.
                        JSONObject jsonObject = new JSONObject(data);
                        // _action_code 꺼내기
                        String actionCode = jsonObject.getString("_action_code");

                        switch (actionCode) {
                            case "EXT_OPEN_URL":
                                // _action_data의 _move_url 꺼냄
                                if (jsonObject.has("_action_data")) {
                                    JSONObject actionData = jsonObject.getJSONObject("_action_data");
                                    // optString returns "" for a missing key, so a call without
                                    // _move_url opens nothing.
                                    String moveUrl = actionData.optString("_move_url");
                                    String paramData = actionData.optString("PARAMDATA");
                                    // _move_url 유효성 체크
                                    if (moveUrl != null && !moveUrl.isEmpty()) {
                                        String finalUrl = moveUrl;

                                        // PARAMDATA가 있으면 JSONDATA로 붙이기
                                        if (paramData != null && !paramData.isEmpty()) {
                                            // URL 인코딩해서 붙이기 (특수문자 처리)
                                            String encodedParam = URLEncoder.encode(paramData, "UTF-8");
                                            // The parameter is URL-encoded before it is appended:
                                            // PARAMDATA "a b&c" becomes the suffix
                                            // "?JSONDATA=a+b%26c".
                                            finalUrl = moveUrl + "?JSONDATA=" + encodedParam;
                                        }

                                        // 외부 앱으로 URL 열기
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(finalUrl));
                                        // ACTION_VIEW lets the system pick the handling app; if
                                        // none exists, the resulting ActivityNotFoundException is
                                        // caught and logged below.
                                        startActivity(intent);
                                    }
                                }
                                break;

                            // Any other action code only shows an alert with the appr_004 message
                            // and a POP_05 button.
                            default:
                                // 지원하지 않는 _action_code
                                AlertDialogHolder.showAlert(NewPopupWebviewActivity.this, "",
                                        getResources().getString(R.string.appr_004),
                                        getString(R.string.POP_05),
                                        null);
                                break;

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Builds the unencrypted session JSON with four StateStore ids and LANG, turns serviceType
     * into a number, and loads the matching page while recording currentUrl and postData.
     */
    private void initWeb() {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("CHNL_ID", StateStore.getInstance().getString("CHNL_ID"));              //채널 아이디
            jsonObj.put("USE_INTT_ID", StateStore.getInstance().getString("USE_INTT_ID"));      //사용기관 아이디
            jsonObj.put("USER_ID", StateStore.getInstance().getString("USER_ID"));              //유저 아이디
            jsonObj.put("PTL_ID", StateStore.getInstance().getString("PTL_ID"));                //포탈 아이디
            String language = AlertDialogHolder.currentLanguage(NewPopupWebviewActivity.this);
            // Converts the app language into the codes the page takes: ko→kr, vi→en, zh→zh_cn; any
            // other code is passed through unchanged.
            switch (language) {
                case "ko":
                    language = "kr";
                    break;
                case "vi":
                    language = "en";
                    break;
                case "zh":
                    language = "zh_cn";
                    break;
            }
            jsonObj.put("LANG", language);

            JSONObject business = new JSONObject() ;
            business.put("enc_data", buildEncryptedPayload());

            int iServType;
            // Service names map to numbers; unknown names, including "", fall to -1 and take the
            // default branch below.
            switch (serviceType) {
                case "WEB_URL_PARAM":
                    iServType = 3;
                    break;
                case "TRAIN_CHOICE_URL":
                    iServType = 1;
                    break;
                case "GOOD_CHOICE_URL":
                    iServType = 0;
                    break;
                case "BIZ_TRIP_URL":
                    iServType = 2;
                    break;
                default:
                    iServType = -1;
                    break;
            }

            // Case 1 POSTs the raw JSON, case 0 POSTs "JSONData=" plus the encrypted payload,
            // cases 2 and 3 send the URL-encoded JSON as a GET query, and the default loads the
            // SERVICE value itself as the address.
            switch (iServType) {
                case 1:
                    currentUrl = app.config.AppConstants.server("https://mobile.portal.example/gag_intro_url.act");
                    postData = jsonObj.toString();
                    webView.postUrl(currentUrl, postData.getBytes());
                    break;
                case 0:
                    // The encrypted string goes into the body without URL encoding.
                    postData = "JSONData="+buildEncryptedPayload();
                    currentUrl = app.config.AppConstants.server("https://asp-channeling.goodchoice.kr/bizplay/auth");
                    webView.postUrl(currentUrl, postData.getBytes());
                    break;
                case 2:
                    currentUrl = app.config.AppConstants.server("https://banking.portal.example/mbps_0001_01.act?JSONData=")+URLEncoder.encode(jsonObj.toString(),"UTF-8");
                    webView.loadUrl(currentUrl);

                    break;
                case 3:
                    {
                        // URLEncoder turns spaces into "+" and quotes into %22, so a value such as
                        // {"USER_ID":"a b"} survives inside the query.
                        currentUrl = webUrl + "?JSONData="+URLEncoder.encode(jsonObj.toString(),"UTF-8");
                        webView.loadUrl(currentUrl);
                    }
                    break;
                default:
                    {
                        currentUrl = serviceType;
                        webView.loadUrl(serviceType);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a 10-character random key followed directly by CipherUtil.encryptWithPrefix's output
     * for the user JSON under that key, or "" if any step throws. BIZ_TRIP_URL requests also get
     * business and contact fields from StateStore.
     */
    public final String buildEncryptedPayload() {
        try {
            JSONObject jsonObj = new JSONObject();
            String strData = "", strResult = "";

            jsonObj.put("CHNL_ID", StateStore.getInstance().getString("CHNL_ID"));              //채널 아이디
            jsonObj.put("USE_INTT_ID", StateStore.getInstance().getString("USE_INTT_ID"));      //사용기관 아이디
            jsonObj.put("USER_ID", StateStore.getInstance().getString("USER_ID"));              //유저 아이디
            jsonObj.put("USER_NM", PreferenceDelegator.a(this).c("USER_NM"));                  //유저 이름
            jsonObj.put("PTL_ID", StateStore.getInstance().getString("PTL_ID"));                //포탈 아이디

            if (serviceType.equalsIgnoreCase("BIZ_TRIP_URL")) {
                jsonObj.put("BSNN_NM", StateStore.getInstance().getString("BSNN_NM"));
                jsonObj.put("BSNN_NO", StateStore.getInstance().getString("BSNN_NO"));
                jsonObj.put("DVSN_NM", StateStore.getInstance().getString("DVSN_NM"));
                jsonObj.put("CLPH_NO", StateStore.getInstance().getString("CLPH_NO"));
                jsonObj.put("EML", StateStore.getInstance().getString("EML"));
            }

            strData = "JSON : " + jsonObj.toString();
            StringBuffer strBuff1 = new StringBuffer();
            strBuff1.setLength(0);
            StringBuffer encKey = new StringBuffer();
            String key;

            // 랜덤 키에 쓸 문자 집합 선택
            switch (RandomKeyGenerator.RandomMode.ALPHANUMERIC.ordinal()) {
                // The character set depends on the ordinal of RandomMode.ALPHANUMERIC, so
                // reordering that enum changes which set is used.
                case 0:
                    key = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
                    break;
                case 1:
                    key = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
                    break;
                case 2:
                    key = "1234567890";
                    break;
                default:
                    key = "";
                    break;
            }

            int map_size = key.length();
            int n=-1;
            int rand_size = 10;
            SecureRandom random = new SecureRandom();
            // Each of the 10 characters is an index drawn uniformly from the chosen set by
            // SecureRandom.
            for (int i = 0; i < rand_size; i++) {
                n = random.nextInt(map_size);
                encKey.append(key.charAt(n));
            }

            key = encKey.toString();
            // The key is placed at offset 0 and the ciphertext at offset key.length(): a
            // 10-character key K and a cipher output C give K followed by C, 10 + C.length()
            // characters long.
            strBuff1.insert(0, key, 0, key.length());

            strData = CipherUtil.encryptWithPrefix(jsonObj.toString(), key);
            strBuff1.insert(key.length(), strData);

            if (strBuff1 != null) {
                strResult = strBuff1.substring(0);

                return strResult;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return "";
    }

    @Override
    public void onPushReceived(Intent intent) {

    }

    public final Boolean isIntentScheme(String uri) {
        String pattern = "^intent:?\\w*://\\S+$";
        Boolean result = uri.matches(pattern);

        return result;
    }

    public final Boolean isMarketUrl(String uri) {
        String pattern = "^market://\\S+$";
        return uri.matches(pattern);
    }

    /**
     * Returns null after logging when the URI is malformed; isPackageInstalled and hasLaunchIntent
     * both treat a null intent as false.
     */
    public final Intent parseIntentUri(String uri) {
        Intent intent = null;
        try {
            intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return intent;
    }

    /**
     * Starts as true and becomes false for a null intent or when the package manager throws
     * NameNotFoundException for the intent's package.
     */
    public final Boolean isPackageInstalled(Intent intent) {
        Boolean contains = true;
        try {
            if (intent != null) {
                PackageInfo info = getPackageManager().getPackageInfo(intent.getPackage(), PackageManager.GET_ACTIVITIES);
                if (info == null) {
                    contains = false;
                }
            }
            else {
                contains = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            contains = false;
            e.printStackTrace();
        }
        return contains;
    }

    /**
     * True only when the intent's package has a launcher entry.
     */
    public final Boolean hasLaunchIntent(Intent intent) {
        Boolean has = false;
        if (intent != null) {
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage(intent.getPackage());
            has = launchIntent != null;
        }
        else {
            has = false;
        }
        return has;
    }

    /**
     * Builds the store details link from the intent's package, so intent must be non-null.
     */
    public final void openMarket(Intent intent) {
        Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + intent.getPackage()));
        startActivity(intent2);
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only while the main WebView shows this one server page; super is
        // not called, so on any other page the key press has no effect.
        if(app.config.AppConstants.server("https://banking.portal.example/mbps_0001_01.act").equalsIgnoreCase(webView.getUrl())) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
