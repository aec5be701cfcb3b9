/*
 * Hosts the approval web pages in a WebView and turns the page's bridge messages into native
 * screen changes. onCreate reads the login view model: if approval is off it shows an empty screen
 * and returns; otherwise it wires the WebView, its download and JS dialog handlers and the native
 * approval, save and cancel buttons, then asks the list view model to log in. On a pair with an
 * empty title, the list view model's error live data runs ApprovalUrlLoader. Pages then drive the
 * screen through onBusinessAction, onCallback and setViewState, while the native buttons call page
 * functions through runJavascript. Downloads go through DownloadManager with a completion receiver
 * held between onResume and onPause, and picking a paper stores its values in StateStore before
 * the resolution screen opens, whose OK result reloads the page.
 */
package com.telvavia.bizplay.ui.document.list;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.MimeTypeMap;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.Observer;

import app.util.dialog.AlertDialogHolder;

import app.comm.alert.DialogButtonListener;
import app.permission.PermissionResultListener;
import app.databinding2.WebViewLayoutBinding;
import app.model.receipt.TextPair;
import app.document.list.ApprovalUrlLoader;
import app.document.list.ExpenseListObserver;
import app.document.list.ExpenseListToolbarListener;
import app.document.list.ExpenseListViewModel;
import app.login.handlers.LoginViewModel;
import app.receipt.expensereport.ExpenseReportDialog;
import app.util.KeyboardUtil;
import app.cache.StateStore;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.alert.DlgAlert;
import com.telvavia.bizplay.comm.permission.PermissionViewModel;
import com.telvavia.bizplay.comm.utils.BizWebview;
import com.telvavia.bizplay.model.receipt.expenseReport.APPR_PAPER_RES_REC;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.intro.IntroActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListViewModel;
import com.telvavia.bizplay.ui.receipt.list.ReceiptResolutionActivity;
import com.brilalin.sws.ui.FloatingButton;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Acts as the WebView's bridge listener and as the receiver of paper choices from the expense
 * report dialog; most handlers assume webView is set, which only happens when approval is enabled.
 */
public class ExpenseManagementListActivity extends BaseActivity implements BizWebview.WebViewListener, ExpenseReportDialog.OnPaperSelectedListener {

    public ExpenseListViewModel docListViewModel;
    public PermissionViewModel permissionViewModel;
    /**
     * Its isPppApprovalEnabled result decides whether a WebView screen exists at all, and
     * onBackPressed checks it again before touching webView.
     */
    public LoginViewModel sessionState;
    public WebViewLayoutBinding binding;
    /**
     * Assigned from the binding only on the approval-enabled path of onCreate; otherwise it stays
     * null, which is why finish checks it.
     */
    public BizWebview webView;
    /**
     * Set true by the OPEN_FULLSCREEN_WEBVIEW action together with hiding the toolbar; the shown
     * code never sets it back.
     */
    public boolean fullscreen = false;
    /**
     * Raised at each download start and cleared only by onError, so the first WebView error after
     * a download only clears it instead of showing the closing alert.
     */
    public boolean mPendingDownload = false;

    /**
     * Backs the floating button flow: it requests approval papers and its paper live data feeds
     * ExpenseListObserver.
     */
    public ReceiptListViewModel receiptListViewModel;

    /**
     * Runs a script in the page by loading a javascript: URL; for example "fn_goMoveApproval201()"
     * becomes "javascript:fn_goMoveApproval201();". The activity's webView must already be set.
     */
    public static void runJavascript(ExpenseManagementListActivity activity, String js) {
        activity.webView.loadUrl("javascript:" + js + ";");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        permissionViewModel = new PermissionViewModel(getApplication());
        docListViewModel = new ExpenseListViewModel(getApplication());
        sessionState = new LoginViewModel(getApplication());
        receiptListViewModel = new ReceiptListViewModel(getApplication());

        // The binding is created by the base class and then cast, so the layout must inflate to
        // WebViewLayoutBinding or the cast fails.
        initBinding(R.layout.activity_list_document, docListViewModel, 66);
        binding = (WebViewLayoutBinding) super.binding;

        binding.toolbar.a("", R.color.color_747474);
        binding.toolbar.setToolBarTitleTextSize(20);
        binding.toolbar.a(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);
        binding.toolbar.a(1, R.drawable.search_grey, 0, 16);
        binding.toolbar.a(1, getResources().getString(R.string.receipt_menu_07), 0, 16);
        // Both toolbar items start hidden; business action codes 2111/2112 and 2103/2104 toggle
        // them later, and setViewState may show the first one.
        binding.toolbar.d(1, 1).setVisibility(View.GONE);
        binding.toolbar.d(1, 2).setVisibility(View.GONE);

        binding.toolbar.setOnToolBarClickListener(new ExpenseListToolbarListener(this));

        observeLoading();

        // Auto-login follows the same flag that selects the screen below.
        docListViewModel.setAutoLogin(sessionState.isPppApprovalEnabled());


        // With approval off, the screen shows the empty layout titled with comm_document and
        // returns early, so no WebView handlers, floating button listener or paper observer are
        // registered and webView stays null.
        if (!sessionState.isPppApprovalEnabled()) {
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.webView.setVisibility(View.GONE);
            binding.floatingButton.setVisibility(View.GONE);
            binding.toolbar.setToolBarTitleMaxLength(getResources().getString(R.string.comm_document).length());
            binding.toolbar.a(getResources().getString(R.string.comm_document), R.color.color_747474);
            binding.toolbar.d(1, 1).setVisibility(View.VISIBLE);
            return;
        } else {
            binding.emptyLayout.setVisibility(View.GONE);

            webView = binding.webView;
            webView.setVisibility(View.VISIBLE);
            // Page alert() and confirm() calls are shown as app dialogs by JsDialogChromeClient.
            webView.setWebChromeClient(new JsDialogChromeClient());
            webView.setOnWebviewListener(this);

            // Every download first marks mPendingDownload; without WRITE_EXTERNAL_STORAGE the
            // permission flow runs, and its callback starts the download on status -1 or closes
            // the activity on status 0, doing nothing for other statuses.
            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                    mPendingDownload = true;
                    if (!permissionViewModel.hasPermissions(ExpenseManagementListActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                        Intent intent = new Intent();
                        intent.putExtra("PER", new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                        intent.putExtra("SMS", getString(R.string.perm_0_9));
                        checkPermissions(intent);
                        setPermissionCallback(new PermissionResultListener() {
                            @Override
                            public void onResult(int status) {
                                switch (status) {
                                    case -1:
                                        startDownload(ExpenseManagementListActivity.this, url, userAgent, contentDisposition, mimeType, contentLength);
                                        break;

                                    case 0:
                                        finish();
                                        break;
                                }
                            }
                        });
                    } else {
                        startDownload(ExpenseManagementListActivity.this, url, userAgent, contentDisposition, mimeType, contentLength);
                    }
                }
            });

            // The button's current label selects the page function: the appr_003 text set by
            // actions 2109/2110 asks for confirmation before fn_goMoveApproval203_2, while any
            // other label, such as appr_001 from 2101/2102, calls fn_goMoveApproval201 directly.
            binding.approvalButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (binding.approvalButtonText.getText().toString().equals(getResources().getString(R.string.appr_003))) {
                        AlertDialogHolder.showConfirmDialog((AppCompatActivity) ExpenseManagementListActivity.this, getResources().getString(R.string.appr_007), getResources().getString(R.string.alert_02), getResources().getString(R.string.alert_01), new DialogButtonListener() {
                            @Override
                            public void onButtonClick(int position, DlgAlert.DIALOG_BTN action) {
                                if (action == DlgAlert.DIALOG_BTN.RIGHT_BTN) {
                                    runJavascript(ExpenseManagementListActivity.this, "fn_goMoveApproval203_2()");
                                }
                            }
                        }, false);
                    } else {
                        runJavascript(ExpenseManagementListActivity.this, "fn_goMoveApproval201()");
                    }
                }
            });

            // Save and cancel both confirm first and only call their page function on the right
            // button; any other button just closes the dialog.
            binding.saveButtonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialogHolder.showConfirmDialog((AppCompatActivity) ExpenseManagementListActivity.this, getResources().getString(R.string.appr_006), getResources().getString(R.string.alert_02), getResources().getString(R.string.alert_01), new DialogButtonListener() {
                        @Override
                        public void onButtonClick(int position, DlgAlert.DIALOG_BTN action) {
                            if (action == DlgAlert.DIALOG_BTN.RIGHT_BTN) {
                                runJavascript(ExpenseManagementListActivity.this, "fn_setApprovalStsSave_2()");
                            }
                        }
                    }, false);
                }
            });

            binding.cancelButtonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialogHolder.showConfirmDialog((AppCompatActivity) ExpenseManagementListActivity.this, getResources().getString(R.string.appr_005), getResources().getString(R.string.alert_02), getResources().getString(R.string.alert_01), new DialogButtonListener() {
                        @Override
                        public void onButtonClick(int position, DlgAlert.DIALOG_BTN action) {
                            if (action == DlgAlert.DIALOG_BTN.RIGHT_BTN) {
                                runJavascript(ExpenseManagementListActivity.this, "fn_setApprovalStsCancel_2()");
                            }
                        }
                    }, false);
                }
            });

            // The login result arrives on the error live data: a pair with an empty title runs
            // ApprovalUrlLoader on the UI thread with this observer, whose activity field gives it
            // the screen; a null pair or title throws and is only printed.
            docListViewModel.getErrorLiveData().observe(this, new WebBridge() {

                @Override
                public void onChanged(Object data) {
                    TextPair pair = (TextPair) data;
                    try {
                        if (pair.title.isEmpty()) {
                            runOnUiThread(new ApprovalUrlLoader(this));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Starts the login whose outcome reaches the observer registered just above.
            docListViewModel.requestLogin();

        }

        // Switches the base class's view model to receiptListViewModel and runs observeLoading
        // again, so the loading indicator follows the approvals request rather than the document
        // list.
        binding.floatingButton.setOnFloatingButtonClickListener(new FloatingButton.b_2() {
            @Override
            public void onFloatingButtonClick(View view) {
                ExpenseManagementListActivity.this.setViewModel(receiptListViewModel);
                ExpenseManagementListActivity.this.observeLoading();
                receiptListViewModel.requestApprovals(true);
            }
        });

        // Papers returned by requestApprovals are handed to ExpenseListObserver with this
        // activity.
        receiptListViewModel.getPaperLiveData().observe(ExpenseManagementListActivity.this,  new ExpenseListObserver(ExpenseManagementListActivity.this) );

    }

    @Override
    public void onBackPressed() {
        try {
            // Checked first so the approval-off screen, whose webView is null, simply closes.
            if (!sessionState.isPppApprovalEnabled()) {
                finish();
            } else if (webView.canGoBack()) {
                WebBackForwardList mWebBackForwardList = webView.copyBackForwardList();
                String historyUrl = "";

                // canGoBack already guarantees an earlier entry, so historyUrl normally holds the
                // URL one step back; it stays empty only at index 0.
                if (mWebBackForwardList.getCurrentIndex() > 0)
                    historyUrl = mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() - 1).getUrl();

                historyUrl = historyUrl.replace("#", ""); // 북마크 있을경우 #이 붙음.

                // A previous APPROVAL_211.act page is skipped: with history [list,
                // APPROVAL_211.act, detail] and detail current, goBackOrForward(-2) lands on list
                // instead of the skipped page.
                if (historyUrl.indexOf("APPROVAL_211.act") > 0) {
                    webView.goBackOrForward(-2);
                } else {
                    webView.goBack();
                }
            } else {
                // With no web history left, the dispatcher handles back as usual.
                getOnBackPressedDispatcher().onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCallback(Object data) {
        try {
            String actionCode = ((JSONObject) data).getString("_action_code");
            switch (actionCode) {
                case "1002": {
                    Intent i = new Intent(this, IntroActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                    break;
                }
                case "2001": {
                    String phoneNumber = KeyboardUtil.getPhoneNumber(this);
                    webView.loadUrl("javascript:moblClphNoCallBack('" + phoneNumber + "')");
                    break;
                }
                default:
                    AlertDialogHolder.showAlertDialog(this,
                            getResources().getString(R.string.appr_004),
                            getResources().getString(R.string.alert_01),
                            new DialogButtonListener() {
                                @Override
                                public void onButtonClick(int position, DlgAlert.DIALOG_BTN action) {
                                    finish();
                                }
                            },
                            false);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errMsg) {
        // While a download is pending, an error only clears the flag; otherwise the message is
        // shown and the right button closes the activity.
        if(mPendingDownload) {
            mPendingDownload = false;
        } else {
            AlertDialogHolder.showAlertDialog((AppCompatActivity) this, errMsg, getResources().getString(R.string.alert_01), new DialogButtonListener() {
                @Override
                public void onButtonClick(int position, DlgAlert.DIALOG_BTN action) {
                    if (action == DlgAlert.DIALOG_BTN.RIGHT_BTN) {
                        finish();
                    }
                }
            }, false);
        }
    }

    @Override
    public void onBusinessAction(Object a) {
        try {
            JSONObject jsonObject = (JSONObject) a;
            // Codes are pipe-separated and handled in order; the -1 limit keeps empty pieces, so
            // "2001|2103|" gives "2001", "2103" and "", and the empty case keeps a trailing pipe
            // from reaching the default alert.
            String[] actionCodes = jsonObject.getString("_action_code").split("\\|", -1);
            for (String actionCode : actionCodes) {
                // Most codes are on/off pairs for one control: 2001/2002 the loading dialog,
                // 2005/2006 zoom controls, 2105/2106 save, 2107/2108 cancel, while 2101/2102 and
                // 2109/2110 also set the approval label that the approval button later compares.
                switch (actionCode) {
                    case "2001":
                        showLoadingDialog();
                        break;
                    case "2002":
                        hideLoadingDialog();
                        break;
                    case "2003":
                        binding.toolbar.d(0, 1).setVisibility(View.VISIBLE);
                        break;
                    case "2004":
                        binding.toolbar.d(0, 1).setVisibility(View.GONE);
                        break;
                    case "2005":
                        webView.getSettings().setBuiltInZoomControls(true);
                        break;
                    case "2006":
                        webView.getSettings().setBuiltInZoomControls(false);
                        break;
                    case "2101":
                        binding.approvalButtonText.setText(getString(R.string.appr_001));
                        binding.approvalButtonLayout.setVisibility(View.VISIBLE);
                        break;
                    case "2102":
                        binding.approvalButtonText.setText(getString(R.string.appr_001));
                        binding.approvalButtonLayout.setVisibility(View.GONE);
                        break;
                    case "2103":
                        binding.toolbar.d(1, 2).setVisibility(View.VISIBLE);
                        break;
                    case "2104":
                        binding.toolbar.d(1, 2).setVisibility(View.GONE);
                        break;
                    case "2105":
                        binding.saveButtonLayout.setVisibility(View.VISIBLE);
                        break;
                    case "2106":
                        binding.saveButtonLayout.setVisibility(View.GONE);
                        break;
                    case "2107":
                        binding.cancelButtonLayout.setVisibility(View.VISIBLE);
                        break;
                    case "2108":
                        binding.cancelButtonLayout.setVisibility(View.GONE);
                        break;
                    case "2109":
                        binding.approvalButtonText.setText(getString(R.string.appr_003));
                        binding.approvalButtonLayout.setVisibility(View.VISIBLE);
                        break;
                    case "2110":
                        binding.approvalButtonText.setText(getString(R.string.appr_003));
                        binding.approvalButtonLayout.setVisibility(View.GONE);
                        break;
                    case "2111":
                        binding.toolbar.d(1, 1).setVisibility(View.VISIBLE);
                        break;
                    case "2112":
                        binding.toolbar.d(1, 1).setVisibility(View.GONE);
                        break;
                    case "2113":
                        break;
                    case "5001":
                        webView.goBack();
                        break;
                    case "6000": {
                        // PARAMDATA is URL-encoded before joining, so _move_url "APPROVAL_106.act"
                        // with PARAMDATA "{a:1}" loads c_approval_url +
                        // "/APPROVAL_106.act?PARAMDATA=%7Ba%3A1%7D".
                        String strMoveUrl = jsonObject.getString("_move_url") + "?PARAMDATA=" + URLEncoder.encode(jsonObject.getString("PARAMDATA"), "UTF-8");
                        webView.loadUrl(StateStore.getInstance().getString("c_approval_url") + "/" + strMoveUrl);
                        break;
                    }
                    // 1002 and 1004 return to IntroActivity and finish, but the loop still runs
                    // any codes after them in the same string.
                    case "1002":
                    case "1004": {
                        Intent i = new Intent(this, IntroActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        this.finish();
                    }
                    break;
                    // Hides the toolbar and loads the page named in _action_data, built the same
                    // way as case 6000 on c_approval_url.
                    case "OPEN_FULLSCREEN_WEBVIEW": {
                        fullscreen = true;
                        binding.toolbar.setVisibility(View.GONE);
                        JSONObject data = jsonObject.getJSONObject("_action_data");

                        // PARAMDATA is URL-encoded, as in case 6000.
                        String strMoveUrl = data.getString("_URL") + "?PARAMDATA=" + URLEncoder.encode(data.getString("PARAMDATA"), "UTF-8");
                        webView.loadUrl(StateStore.getInstance().getString("c_approval_url") + "/" + strMoveUrl);
                        break;
                    }
                    case "5109":
                    case "SET_COMPANY_TITLE":
                        // nothing todo
                        break;
                    case "X_BUTTON_GOTOMAIN":
                    case "X_BUTTON_GOTOMORE":
                    case "X_BUTTON_GOTOBACK":
                    case "":
                        break;
                    // An unrecognised code shows appr_004 and closes the activity on any button;
                    // later codes in the string still run.
                    default:
                        AlertDialogHolder.showAlertDialog((AppCompatActivity) this,
                                getResources().getString(R.string.appr_004),
                                getResources().getString(R.string.alert_01),
                                new DialogButtonListener() {
                                    @Override
                                    public void onButtonClick(int position, DlgAlert.DIALOG_BTN action) {
                                        finish();
                                    }
                                },
                                false);
                        break;
                }
            }
        } catch (Exception e) {
            // A missing _action_code, a failed cast or an encoding failure stops the remaining
            // codes and is only printed.
            e.printStackTrace();
        }

    }

    @Override
    public void onActionResult(Object jsonObject) {
    }

    // SMS로부터 리턴값을 받아 전달한다.
    public final void sendSmsAuthCallback(String smsBody) {
        // SMS 본문은 JS 문자열로 이스케이프하여 전달
        webView.loadUrl("javascript:moblAuthCallBack(" + JSONObject.quote(String.valueOf(smsBody)) + ")");
    }

    /**
     * Returning true tells WebView the app will settle the JsResult, and the page's script waits
     * until confirm or cancel is called; while the activity is finishing, false is returned so
     * WebView handles the dialog itself.
     */
    public class JsDialogChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            if (isFinishing())
                return false;
            AlertDialogHolder.showAlertDialog((AppCompatActivity) ExpenseManagementListActivity.this, message, ((AppCompatActivity) ExpenseManagementListActivity.this).getResources().getString(R.string.alert_01), new DialogButtonListener() {
                @Override
                public void onButtonClick(int position, DlgAlert.DIALOG_BTN action) {
                    // Any button confirms an alert, releasing the waiting script.
                    result.confirm();
                }
            }, false);

            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            if (isFinishing())
                return false;
            AlertDialogHolder.showConfirmDialog((AppCompatActivity) ExpenseManagementListActivity.this, message, ((AppCompatActivity) ExpenseManagementListActivity.this).getResources().getString(R.string.alert_02), ((AppCompatActivity) ExpenseManagementListActivity.this).getResources().getString(R.string.alert_01), new DialogButtonListener() {
                @Override
                public void onButtonClick(int position, DlgAlert.DIALOG_BTN action) {
                    // The right button confirms, so confirm() returns true in the page; any other
                    // button cancels and it returns false.
                    if (action == DlgAlert.DIALOG_BTN.RIGHT_BTN) {
                        result.confirm();
                    } else {
                        result.cancel();
                    }
                }
            }, false);

            return true;
        }
    }

    /*
     * receive sms intent data callback
     */

    @Override
    public void onNewIntent(Intent intent) {
        // An SMS body on a new intent is forwarded at once through sendSmsAuthCallback, which
        // wraps it with JSONObject.quote, so a null body reaches the page as the quoted text
        // "null".
        super.onNewIntent(intent);

        if (intent != null && intent.hasExtra("smsBody")) {
            // SMS 결과를 리턴한다.
            sendSmsAuthCallback(intent.getStringExtra("smsBody"));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; unregistering a receiver that is not registered
        // throws, so the two calls must stay balanced.
        unregisterReceiver(downloadReceiver);
    }

    @Override
    public void onResume() {
        // Registered before super.onResume, so download completions are only handled while the
        // screen is in front.
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadReceiver, filter);
        super.onResume();

        // Reads the activity's current intent, so an smsBody it carries is sent to the page on
        // each resume.
        if (getIntent() != null && getIntent().hasExtra("smsBody")) {
            // SMS 결과를 리턴한다.
            sendSmsAuthCallback(getIntent().getStringExtra("smsBody"));
        }
    }

    @Override
    public void finish() {
        // webView is null on the approval-off screen; clearCache(true) also removes the WebView's
        // disk cache.
        if (webView != null) {
            webView.clearCache(true);
        }
        super.finish();
    }


    /**
     * The name starts as the URL's last path segment and is replaced by the Content-Disposition
     * filename when present: for attachment; filename="Report.PDF"; the search runs on a
     * lowercased copy but cuts the original, giving Report.PDF, extension pdf and MIME type
     * application/pdf.
     */
    public final void enqueueDownload(String url, String contentDisposition) {

        MimeTypeMap mtm = MimeTypeMap.getSingleton();
        DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Uri fileUri = Uri.parse(url);

        String fileName = fileUri.getLastPathSegment();

        String lowerCaseContentDisposition = contentDisposition.toLowerCase();
        int indexOfFilename = lowerCaseContentDisposition.lastIndexOf("filename=");

        if (indexOfFilename >= 0) {
            fileName = contentDisposition.substring(indexOfFilename + "filename=".length());
            int semicolonIndex = fileName.lastIndexOf(";");
            if (semicolonIndex > 0) {
                // The cut stops at the last semicolon. For example, "a.pdf\";" becomes "a.pdf"
                // once the quotes are stripped.
                fileName = fileName.substring(0, semicolonIndex);
            }
        }
        // Quotes are stripped first, then baseFileName drops any directory part.
        fileName = baseFileName(fileName.replace("\"", ""));
        // With no dot, lastIndexOf gives -1, so the whole lowercased name becomes the extension;
        // an unknown extension leaves mimeType null.
        String fileExtension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length()).toLowerCase();
        String mimeType = mtm.getMimeTypeFromExtension(fileExtension);

        DownloadManager.Request request = new DownloadManager.Request(fileUri);

        request.setTitle(fileName);
        request.setDescription(url);
        request.setMimeType(mimeType);
        // The file goes to the public Downloads directory under the cleaned name; the mkdirs call
        // below creates that directory before the request is queued.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();

        dm.enqueue(request);

    }

    /**
     * Keeps only the text after the last forward or back slash, so "../x/y.pdf" becomes "y.pdf"; a
     * bare "." or ".." becomes "_" or "__".
     */
    private static String baseFileName(String name) {
        int cut = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        String base = name.substring(cut + 1);
        if (base.equals(".") || base.equals("..")) {
            base = base.replace('.', '_');
        }
        return base;
    }

    /**
     * Only url and contentDisposition are used; the MIME type is worked out again from the file
     * extension inside enqueueDownload.
     */
    public static void startDownload(ExpenseManagementListActivity activity, String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        activity.enqueueDownload(url, contentDisposition);
    }

    /**
     * Reacts to every completion broadcast it receives while registered, without reading the
     * download id: it shows appr_009 and opens the system downloads list.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            context.getResources();
            Toast.makeText(context, getString(R.string.appr_009), Toast.LENGTH_SHORT).show();

            Intent downloadIntent = new Intent( DownloadManager.ACTION_VIEW_DOWNLOADS);
            startActivity( downloadIntent );
        }
    };


    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        // 0x1047 is the request code onPaperSelected starts ReceiptResolutionActivity with; on
        // RESULT_OK the page reloads itself through script and receipt_message_06 is shown in
        // contentLayout.
        if ( requestCode == 0x1047 && resultCode == RESULT_OK ) {
            webView.loadUrl("javascript:window.location.reload( true )");

            AlertDialogHolder.showMessage(ExpenseManagementListActivity.this, binding.contentLayout, getResources().getString(R.string.receipt_message_06));
        }
    }


    @Override
    public void setViewState(String title) {
        String log = "title::: " + title;

        if(title.equals("hideViewState")) {
            binding.toolbar.d(1, 1).setVisibility(View.GONE);
            binding.toolbar.d(1, 2).setVisibility(View.GONE);
            binding.floatingButton.setVisibility(View.GONE);
            binding.approvalButtonLayout.setVisibility(View.GONE);
            binding.saveButtonLayout.setVisibility(View.GONE);
            binding.cancelButtonLayout.setVisibility(View.GONE);
        } else {
            binding.toolbar.setToolBarTitleMaxLength(title.length());
            binding.toolbar.a(title, R.color.color_747474);

            // The floating button and one toolbar item appear only when the current URL matches
            // this string exactly, query included; a fragment or extra parameter hides them.
            if(webView.getUrl().equals(StateStore.getInstance().getString("c_approval_url") + "/APPROVAL_106.act?REQUEST_TYPE=1")) {
                binding.floatingButton.setVisibility(View.VISIBLE);
                binding.toolbar.d(1, 1).setVisibility(View.VISIBLE);
            }else{
                binding.floatingButton.setVisibility(View.GONE);
                binding.toolbar.d(1, 1).setVisibility(View.GONE);
            }

            // Any title other than hideViewState also ends the document list view model's loading
            // state.
            docListViewModel.getHandleLoading().setValue(false);
        }
    }

    @Override
    public void onPaperSelected(APPR_PAPER_RES_REC paper, int aprvYn) {
        Intent i = new Intent(getApplicationContext(), ReceiptResolutionActivity.class);
        StateStore.getInstance().put("BIZ_TRIP_DOC", aprvYn==0?"N":"Y");
        StateStore.getInstance().put("PAPER_SEQ_NO", aprvYn==0? "101":paper.paperSeqNo);
        StateStore.getInstance().put("PAPER_NM", paper.paperName);
        startActivityForResult(i, 0x1047);

    }

    /**
     * Observer of the approval-site login that opens the approval web page; activity is the screen
     * whose web view the page is loaded into.
     */
    public abstract class WebBridge implements Observer {
        /**
         * Captures the outer activity when the observer is created, so the instance can be handed
         * on, as the login observer does with ApprovalUrlLoader.
         */
        public final ExpenseManagementListActivity activity = ExpenseManagementListActivity.this;
    }
}
