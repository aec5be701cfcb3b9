/*
 * Runs the intro screen. It shows the app version, makes sure the phone-state permission is held,
 * builds the device-tagged user agent and starts gate-data loading through IntroViewModel.
 * initAppInfo runs at once when the permission is already granted, or from onResult after the user
 * grants it; a cancelled prompt closes the screen. The static hideSplash and routeLogin helpers
 * expose hideLoadingDialog and routeByLoginState to code outside the class. routeByLoginState
 * either opens the language screen or submits an automatic login with the stored credentials.
 */
package com.telvavia.bizplay.ui.intro;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.util.KeyboardUtil;
import app.config.AppConstants;
import app.main.core.comm.network.RequestConfig;
import app.permission.PermissionResultListener;
import app.databinding2.VersionBinding;
import app.ui.intro.IntentRouteObserver;
import app.ui.intro.IntroViewModel;
import app.ui.intro.ServiceAvailabilityObserver;
import app.ui.intro.ServiceStatusObserver;
import app.ui.intro.UpdateCheckObserver;
import app.login.handlers.LoginViewModel;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.permission.PermissionViewModel;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.language.ChangeLanguageActivity;
import com.brilalin.sws.pref.PreferenceDelegator;

import java.util.UUID;

public class IntroActivity extends BaseActivity implements PermissionResultListener {

    public IntroViewModel viewModel;
    public VersionBinding binding;
    public PermissionViewModel permissionViewModel;
    public LoginViewModel joinViewModel;
    public PreferenceDelegator preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        permissionViewModel = new PermissionViewModel(getApplication());
        viewModel = new IntroViewModel(getApplication());
        joinViewModel = new LoginViewModel(getApplication());
        preferences = PreferenceDelegator.a(getApplication());

        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));
        // 67: 데이터 바인딩 변수 ID
        initBinding(R.layout.activity_intro, viewModel, 67);
        // The cast holds only while activity_intro generates a VersionBinding; if the layout's
        // binding class changes, this throws ClassCastException.
        binding = (VersionBinding) super.binding;

        try {
            // A failed version lookup is caught so the screen still starts, just without the
            // version text.
            binding.versionText.setText(getString(R.string.app_version_name,KeyboardUtil.getVersionName(this, getPackageName())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without READ_PHONE_STATE, initAppInfo waits until onResult reports the user's answer.
        if (!permissionViewModel.hasPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE})) {
            Intent intent = new Intent();
            // checkPermissions receives the permission list under PER and the prompt text under
            // SMS in this one intent.
            intent.putExtra(
                    "PER",
                    new String[]{
                            Manifest.permission.READ_PHONE_STATE
                    });
            intent.putExtra("SMS", getString(R.string.perm_0_8));
            checkPermissions(intent);
            // Registers this activity so the permission outcome arrives in onResult.
            setPermissionCallback(this);
        } else {
            initAppInfo();
        }

        try {
            viewModel.getServiceLiveData().observe(this, new ServiceAvailabilityObserver(this));
            viewModel.getForceUpdateLiveData().observe(this, new UpdateCheckObserver(this));
            viewModel.getRecommendUpdateLiveData().observe(this, new ServiceStatusObserver(this));
            joinViewModel.getErrorLiveData().observe(this, new IntentRouteObserver(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initAppInfo() {
        // 디바이스 ID 가 없으면 생성
        if (preferences.c("DEVICE_ID").isEmpty()) {
            preferences.a("DEVICE_ID", UUID.randomUUID().toString());
        }
        try {
            // The right-hand side is built in full before the append, so if getPackageInfo throws,
            // the shared userAgent is left unchanged. Otherwise each call appends another copy of
            // the segments; on API 33 the added text begins ";nma-plf=ADR;nma-plf-ver=33".
            RequestConfig.userAgent += ";nma-plf=ADR" + ";nma-plf-ver=" + Build.VERSION.SDK_INT + ";nma-plf-ver_os="+ Build.VERSION.RELEASE
                    + ";nma-app-id=" + getPackageName()
                    + ";nma-model=" + Build.MODEL
                    + ";nma-app-ver=" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName.trim()
                    + ";nma-dev-id=" + preferences.c("DEVICE_ID");
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppConstants.tag = RequestConfig.userAgent; // the User-Agent TranClient sends
        // The dialog stays up until hideLoadingDialog runs, either through hideSplash or in
        // routeByLoginState.
        showLoadingDialog();

        viewModel.initGateData();
    }

    @Override
    public void onResult(int resultCode) {
        // Only RESULT_OK and RESULT_CANCELED are handled; any other code leaves the screen open
        // with no gate loading started.
        if (resultCode == RESULT_OK) {
            initAppInfo();
        } else if (resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    public static void hideSplash(IntroActivity activity) {
        activity.hideLoadingDialog();
    }

    public static void routeLogin(IntroActivity activity) {
        activity.routeByLoginState();
    }

    public final void routeByLoginState() {
        try {
            // Auto-login is skipped only when both ID and password are empty; if only one is
            // stored, requestLogin still runs with the other one empty.
            if (preferences.c("USER_ID").isEmpty()
                    && preferences.c("USER_PW").isEmpty()) { // 자동로그인 id, pwd 정보 없음.
                hideLoadingDialog();
                Intent intent = new Intent(this, ChangeLanguageActivity.class);
                intent.putExtra("first_change", true);
                startActivity(intent);
                // Finishing removes the intro screen, so Back from the language screen does not
                // return to it.
                finish();
            } else { // 자동로그인 id, pwd 있음.
                String joinIntentId = preferences.c("JOIN_USE_INTT_ID");

                // The intent ID defaults to an empty string, so requestLogin never receives null
                // for it.
                if (joinIntentId == null) {
                    joinIntentId = "";
                }

                String id = preferences.c("USER_ID");
                String pwd = preferences.c("USER_PW");

                // No result is handled here; the error live data of joinViewModel is the only one
                // of its streams this class observes.
                joinViewModel.requestLogin(id, pwd, joinIntentId);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
