/*
 * Shows the service registration screen. Two terms checkboxes jointly enable the positive button.
 * The click handler opens the external app or its store page, a guide page, either terms page in
 * NewPopupWebviewActivity, or UserAuthenticationActivity with this screen's extras. The view model
 * is created only to pass to initBinding, and nothing is read back from it here. Listeners are
 * wired by binding field, but both handlers branch on resource IDs, so each view's ID decides its
 * action.
 */
package com.telvavia.bizplay.ui.kakaopay;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import app.view.TooltipConfig;
import app.view.TooltipPopup;
import app.databinding2.DialogBaseBinding;
import app.card.base.BaseViewModel;
import app.kakaopay.card.RegisterKakaoPayServiceToolbarListener;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.more.webview.NewPopupWebviewActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

import java.util.List;

public class RegisterKakaoPayServiceActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    public DialogBaseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseViewModel viewModel = new BaseViewModel(getApplication());

        // 89: 데이터 바인딩 변수 ID
        initBinding(R.layout.activity_register_kakao_pay_service, viewModel, 89);
        binding = (DialogBaseBinding) super.binding;
        setContext(this);

        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        FlexibleToolBar flexibleToolBar = binding.toolbar;

        String title = getString(R.string.register_kakaopay_service_001);
        flexibleToolBar.setToolBarTitleMaxLength(title.length());
        flexibleToolBar.a(title, R.color.color_747474);
        flexibleToolBar.a(
                0,
                R.drawable.app_bar_main_back_icon_grey, 0, 0);
        flexibleToolBar.a(1,
                R.drawable.main_close_icon, 0,
                0);
        flexibleToolBar.setOnToolBarClickListener(new RegisterKakaoPayServiceToolbarListener(this));

        binding.neutralButton.setOnClickListener(this);
        binding.negativeButton.setOnClickListener(this);
        binding.positiveButton.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        // Both checkboxes share one listener; onCheckedChanged tells them apart by ID.
        binding.checkBox1.setOnCheckedChangeListener(this);
        binding.messageText.setOnClickListener(this);
        binding.checkBox2.setOnCheckedChangeListener(this);

        // A no-argument Handler uses the creating thread's looper, here the main thread. The
        // tooltip is therefore built on the UI thread 100 ms later rather than inside onCreate,
        // before the divider it anchors to has been laid out.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final Typeface typeface = Typeface.DEFAULT;
                String text = getString(R.string.register_kakaopay_service_009);
                int color1 = getResources().getColor(R.color.color_282828);
                int color2 = getResources().getColor(R.color.color_ffdf00);
                TooltipConfig tooltipConfig = new TooltipConfig(0, text, Gravity.CENTER, color1, 12.0F, typeface, 0, 0, color2, 12, 12, 12, 12, 5.0F, 20, false, true, true, true, null);
                TooltipPopup.create(RegisterKakaoPayServiceActivity.this, tooltipConfig, binding.divider, Gravity.TOP).show();
            }
        }, 100);
    }


    /**
     * Forwards the given key unchanged to goToMyCard.
     */
    public static void applyTitle(RegisterKakaoPayServiceActivity activity, String setting_pref_no_key) {
        activity.goToMyCard(setting_pref_no_key);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.chk_term1:
                // The button is enabled only when both boxes are checked. Checking chk_term1 while
                // chk_term2 is clear keeps it disabled, and clearing either box disables it again;
                // its state before any change comes from the layout.
                binding.positiveButton.setEnabled(isChecked && binding.checkBox2.isChecked());
                break;
            case R.id.chk_term2:
                binding.positiveButton.setEnabled(isChecked && binding.checkBox1.isChecked());
                break;
        }
    }

    @Override
    public void onClick(final View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_goto_register: // 카카오톡 실행 또는 설치 화면 열기
                onKakao(v);
                break;
            case R.id.btn_connect_receipt: // 간편 영수증 연결하러 가기
                intent = new Intent(this, UserAuthenticationActivity.class);
                // The extras are copied so the next screen starts with the same extras as this
                // one.
                intent.putExtras(getIntent().getExtras());
                startActivity(intent);
                break;
            case R.id.btn_register_method: // 카카오페이 간편 영수증 연결 방법
                intent = new Intent(this, NewPopupWebviewActivity.class);
                // The address passes through AppConstants.server before use; IS_TERM_VIEW and
                // WEB_TITLE go along as extras.
                intent.putExtra("SERVICE", app.config.AppConstants.server("https://www.notion.so/example-workspace/receipt-connection-guide"));
                intent.putExtra("IS_TERM_VIEW", true);
                String title = getString(R.string.notion);
                intent.putExtra("WEB_TITLE", title);
                // CLEAR_TOP with SINGLE_TOP reuses an existing NewPopupWebviewActivity in the task
                // instead of stacking another copy. It clears the activities above it and delivers
                // this intent to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.term1:
                intent = new Intent(this, NewPopupWebviewActivity.class);
                // term1 and term2 differ only in the address; both use the terms_of_service title.
                intent.putExtra("SERVICE", app.config.AppConstants.server("https://terms.example/mob_agree_unless.act"));
                intent.putExtra("IS_TERM_VIEW", true);
                title = getString(R.string.terms_of_service);
                intent.putExtra("WEB_TITLE", title);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.term2:
                intent = new Intent(this, NewPopupWebviewActivity.class);
                intent.putExtra("SERVICE", app.config.AppConstants.server("https://terms.example/mob_agree_service.act"));
                intent.putExtra("IS_TERM_VIEW", true);
                title = getString(R.string.terms_of_service);
                intent.putExtra("WEB_TITLE", title);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
        }
    }

    // 카카오 - 간편 영수증 신청하러 가기
    public void onKakao(View view) {
        Intent newIntent = null;
        // Launches the app when the scan below finds it, and otherwise opens its store listing
        // through the market: scheme.
        if (isKakaoTalkInstalled() == true) {
            newIntent = getPackageManager().getLaunchIntentForPackage(
                    "com.kakao.talk");
            // NEW_TASK starts the external app in its own task rather than on top of this one.
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            newIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.kakao.talk"));
        }
        startActivity(newIntent);
    }

    /**
     * Scans every launcher activity visible to this app and returns true on the first package name
     * with that prefix, so any package that shares the prefix also counts.
     */
    public boolean isKakaoTalkInstalled() {
        final PackageManager mgr = getPackageManager();
        List<ResolveInfo> ret = null;
        final Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ret = mgr.queryIntentActivities(intent, 0);

        // A null result or any exception during the scan is reported as not installed.
        try {
            if (ret != null) {
                for (int i = 0; i < ret.size(); i++) {
                    String strpkg = ret.get(i).activityInfo.packageName;
                    if (strpkg.startsWith("com.kakao.talk")) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
