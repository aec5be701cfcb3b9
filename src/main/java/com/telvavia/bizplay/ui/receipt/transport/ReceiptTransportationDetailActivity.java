/*
 * Shows, in a web view, the route map for the map id carried in the intent's route extras.
 * onCreate sets up the toolbar, registers this activity as the web view listener, loads the page
 * for that id and shows a loading dialog. setViewState hides the dialog once a reported state
 * mentions the route id, and onError hides it on any error.
 */
package com.telvavia.bizplay.ui.receipt.transport;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import app.core.main.data.extras.RouteExtras;
import app.databinding2.WebViewBinding2;
import app.receipt.transport.TransportStubViewModel;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.utils.BizWebview;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class ReceiptTransportationDetailActivity extends BaseActivity implements FlexibleToolBar.OnToolBarClickListener, BizWebview.WebViewListener {
    public WebViewBinding2 detailBinding;
    public String routeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        initBinding(R.layout.activity_receipt_transport_detail, new TransportStubViewModel(getApplication()), 7);
        this.detailBinding = (WebViewBinding2) binding;
        this.detailBinding.setActivity(this);

        FlexibleToolBar toolbar = detailBinding.toolbar;
        toolbar.setToolBarTitleMaxLength(getString(R.string.other_receipt_12).length());
        toolbar.setToolBarTitle(getString(R.string.other_receipt_12),
                getResources().getColor(R.color.color_747474));
        toolbar.setToolBarButtons(0, R.drawable.app_bar_main_back_icon_grey, 0, 0);
        toolbar.setOnToolBarClickListener(this);

        String url = "";
        if (getIntent() != null) {
            try {
                // If reading the extras throws, no page is loaded, but the loading dialog is still
                // shown below.
                routeId = new RouteExtras(this, getIntent()).routeData.getMapId();
                detailBinding.webView.setWebChromeClient(new WebChromeClient());
                detailBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                detailBinding.webView.setOnWebviewListener(this);


                // The route id is appended as is to the base address returned by
                // AppConstants.server.
                url = app.config.AppConstants.server("https://api.routes.example/hub/tmap/v1/routes/read.jsp?id=") + routeId;
                detailBinding.webView.loadPage(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The dialog opens after loading starts and is closed only by setViewState or onError.
        showLoadingDialog();
    }

    @Override
    public void onToolBarButtonClick(int whereClick, View v) {
        // A click reported with index 0 closes the screen; other indexes do nothing.
        if (whereClick == 0) {
            finish();
            return;
        }
    }

    @Override
    public void onCallback(Object data) {

    }

    @Override
    public void setViewState(String viewState) {
        String hiddenState = "hide" + viewState;
        // States that do not include the route id leave the dialog open.
        if (viewState.contains(this.routeId)) {
            hideLoadingDialog();
        }
    }

    @Override
    public void onBusinessAction(Object data) {

    }

    @Override
    public void onActionResult(Object data) {

    }

    @Override
    public void onError(String message) {
        hideLoadingDialog();
    }
}
