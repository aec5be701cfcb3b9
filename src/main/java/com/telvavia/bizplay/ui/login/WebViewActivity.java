/*
 * Shows web pages in a BizWebview under a toolbar. onCreate turns the "WEB_URL" extra into a URL:
 * "0", "1" and "2" look up stored URLs in StateStore, and any other value is taken as the URL. It
 * appends the language parameter and loads the page. WebViewChromeClient turns page alerts and
 * confirms into app dialogs. The BizWebview.WebViewListener callbacks set the title, report
 * errors, and on "C0005" log in again with the saved credentials, with the outcome observed
 * through WebViewResultObserver. Back moves through the page history before leaving.
 */
package com.telvavia.bizplay.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.util.dialog.AlertDialogHolder;

import app.comm.alert.DialogButtonListener;
import app.cache.StateStore;
import app.databinding2.WebViewBindingBase;
import app.login.handlers.LoginViewModel;
import app.login.handlers.WebViewResultObserver;
import app.login.handlers.WebViewToolbarListener;
import app.text.StringUtils;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.alert.DlgAlert;
import com.telvavia.bizplay.comm.utils.BizWebview;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.brilalin.sws.pref.PreferenceDelegator;
import com.brilalin.sws.ui.FlexibleToolBar;

public class WebViewActivity extends BaseActivity implements BizWebview.WebViewListener {
    public WebViewBindingBase webViewBinding;
    public LoginViewModel loginViewModel;

    public BizWebview webView;
    public FlexibleToolBar toolBar;
    /**
     * Set from the "IS_FROM_INTRO" extra; when history runs out, it makes goBackOrExit open
     * LoginActivity before finishing.
     */
    public boolean isFromIntro;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor(getResources().getColor(R.color.color_0c419a));
        // No view model and variable id 0 are bound here; loginViewModel is created separately
        // below.
        initBinding(R.layout.activity_webview, null, 0);

        loginViewModel = new LoginViewModel(getApplication());

        webViewBinding = (WebViewBindingBase) binding;

        webView = webViewBinding.webView;
        toolBar = webViewBinding.toolBar;

        toolBar.setToolBarTitleMaxLength(50);

        toolBar.setToolBarItems(0,
                R.drawable.back_w,
                0,
                0);

        toolBar.setOnToolBarClickListener(new WebViewToolbarListener(this));

        try {
            // The loading dialog stays up until setViewState or onError hides it.
            showLoadingDialog();
            isFromIntro = getIntent().getBooleanExtra("IS_FROM_INTRO", false);
            String webUrl = "";
            // The app's stored language code, converted by StringUtils.toUpperMapped, becomes the
            // LNGG_DSNC value.
            final String languageDsnc = StringUtils.toUpperMapped(AlertDialogHolder.getLanguage((Context) WebViewActivity.this));
            String type = getIntent().getStringExtra("WEB_URL");
            if (type != null) {
                switch (type) {
                    case "0":
                        webUrl = StateStore.getInstance().getString("c_forget_id_url");
                        break;
                    case "1":
                        webUrl = StateStore.getInstance().getString("c_forget_pw_url");
                        break;
                    case "2":
                        webUrl = StateStore.getInstance().getString("c_member_url");
                        break;
                    default:
                        // Any other value is used as the URL itself
                        webUrl = type;
                        break;
                }
            }

            // The parameter is always appended with '&'. With no WEB_URL extra, webUrl stays ""
            // and the loaded string holds only the parameter.
            String url = webUrl + "&LNGG_DSNC=" + languageDsnc;

            if (TextUtils.isEmpty(url)) {
                onError(getString(R.string.web_msg_001));
            } else {
                BizWebview bizWebview = webViewBinding.webView;
                // The constructor argument is not used by WebViewChromeClient, so null is passed.
                bizWebview.setWebChromeClient(new WebViewChromeClient(null));
                bizWebview.setOnWebviewListener(this);
                bizWebview.loadPage(url);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        loginViewModel.getErrorLiveData().observe(this, new WebViewResultObserver(this));
    }
    public class WebViewChromeClient extends WebChromeClient {
        public WebViewChromeClient(WebViewResultObserver webViewResultObserver) {
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // While the activity is finishing, returning false leaves the alert to the WebView's
            // default handling.
            if (isFinishing()) {
                return false;
            }

            AlertDialogHolder.showDialog(WebViewActivity.this,
                    message,
                    getResources().getString(R.string.alert_01),
                    new DialogButtonListener() {
                        @Override
                        public void onButtonClick(int which, DlgAlert.DIALOG_BTN dialogBtn) {
                            // Any button resolves the alert, so the page's script always
                            // continues.
                            result.confirm();
                        }
                    },
                    false);
            // Returning true tells the WebView that this client shows the dialog and will complete
            // result itself.
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            if (isFinishing()) {
                return false;
            }

            AlertDialogHolder.showDialog(
                    WebViewActivity.this,
                    message,
                    getResources().getString(R.string.alert_02),
                    WebViewActivity.this.getResources().getString(R.string.alert_01),
                    new DialogButtonListener() {
                        @Override
                        public void onButtonClick(int which, DlgAlert.DIALOG_BTN dialogBtn) {
                            // Only RIGHT_BTN confirms, and every other button cancels, so the
                            // page's confirm() sees false unless the right button was pressed.
                            if (dialogBtn == DlgAlert.DIALOG_BTN.RIGHT_BTN) {
                                result.confirm();
                            } else {
                                result.cancel();
                            }
                        }
                    },
                    false);
            return true;
        }
    }
    @Override
    public void onBackPressed() {
        goBackOrExit();
    }

    /**
     * Steps back through web history first. Once there is none, it finishes, and when opened from
     * the intro it first starts LoginActivity with CLEAR_TOP and NEW_TASK. Nothing happens while
     * webView is null.
     */
    public final void goBackOrExit() {
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                if (isFromIntro) {
                    Intent intent = new Intent(WebViewActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
                finish();
            }
        }
    }

    @Override
    public void setViewState(String title) {
        // Called by BizWebview when a page reports its state; it ends the loading dialog started
        // in onCreate and shows the page title.
        hideLoadingDialog();

        toolBar.setToolBarTitle(title);
    }

    @Override
    public void onBusinessAction(Object result) {
    }

    @Override
    public void onCallback(Object result) {
    }

    @Override
    public void onActionResult(Object resultModel) {
        if (resultModel != null) {
            // Only a result whose toString() is "C0005" acts; other results and null are ignored.
            if ("C0005".equals(resultModel.toString())) {
                PreferenceDelegator pref = PreferenceDelegator.getInstance(WebViewActivity.this);
                String userId = pref.getString("USER_ID");
                String userPw = pref.getString("USER_PW");

                // Logs in with the stored "USER_ID" and "USER_PW" and an empty third argument; the
                // result reaches WebViewResultObserver through the error live data.
                loginViewModel.requestLogin(userId, userPw, "");
            }
        }
    }

    @Override
    public void onError(String errCode) {
        hideLoadingDialog();
        // Shows the error code as the dialog message with a single alert_01 button and no
        // listener.
        AlertDialogHolder.showDialog(this, errCode, getString(R.string.alert_01), null, true);
    }
}
