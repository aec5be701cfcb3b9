/*
 * Runs the login form. onCreate binds the layout to a LoginViewModel and hands toolbar, focus,
 * clear and password-visibility events to handler objects, each given this activity. It then fills
 * the id field from the stored "USER_ID" preference. Two text watchers show the id clear icon and
 * the password visibility checkbox only while their fields hold text. Login results come back
 * through the view model's error live data to LoginResultObserver. Back leaves for the tutorial
 * screen rather than the previous screen.
 */
package com.telvavia.bizplay.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.animation.AnimatorHelper;
import app.databinding2.FormScreenBinding;
import app.login.handlers.ClearIdClickListener;
import app.login.handlers.IdFocusListener;
import app.login.handlers.LoginResultObserver;
import app.login.handlers.LoginToolbarListener;
import app.login.handlers.LoginViewModel;
import app.login.handlers.PasswordFocusListener;
import app.login.handlers.PasswordVisibilityListener;
import app.text.mask.PasswordTransformation;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;
import com.telvavia.bizplay.ui.tutorial.TutorialActivity;
import com.brilalin.sws.pref.PreferenceDelegator;
import com.brilalin.sws.ui.FlexibleToolBar;

public class LoginActivity extends BaseActivity {

    public FormScreenBinding loginBinding;

    public LoginViewModel loginViewModel;

    /**
     * Created in onCreate with a 1000 ms duration.
     */
    public AnimatorHelper clickGuard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginViewModel = new LoginViewModel(getApplication());

        applyStatusBarColor(getResources().getColor(R.color.color_ffffff));

        initBinding(R.layout.activity_login, loginViewModel, 39);
        observeLoading();
        // Passes the base context rather than the activity to BaseActivity.
        setContext(getBaseContext());
        clickGuard = new AnimatorHelper(LoginActivity.this);
        clickGuard.duration = 1000L;
        loginBinding = (FormScreenBinding) binding;

        FlexibleToolBar toolBar = loginBinding.toolbar;
        toolBar.resetToolBar();
        toolBar.setToolBarItems(
                0,
                R.drawable.app_bar_main_back_icon_grey,
                0,
                0
        );
        toolBar.setOnToolBarClickListener(new LoginToolbarListener(this));

        // The watchers are field initializers, so they already exist when onCreate attaches them.
        loginBinding.nameEdit.addTextChangedListener(idWatcher);
        loginBinding.nameEdit.setOnFocusChangeListener(new IdFocusListener(this));
        loginBinding.thumbImage.setOnClickListener(new ClearIdClickListener(this));

        loginBinding.checkBox.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
        // The password starts masked; PasswordVisibilityListener on the checkbox is what can
        // change this.
        loginBinding.contentEdit.setTransformationMethod(PasswordTransformation.getInstance(0));
        loginBinding.contentEdit.addTextChangedListener(pwWatcher);
        loginBinding.contentEdit.setOnFocusChangeListener(new PasswordFocusListener(this));

        PreferenceDelegator pref = PreferenceDelegator.getInstance(this);
        String savedId = pref.getString("USER_ID");
        // Filling the field triggers idWatcher, so a prefilled id also makes the clear icon
        // visible.
        if (!savedId.equals("")) {
            loginBinding.nameEdit.setText(savedId);
        }

        hideKeyboardOnTouch(loginBinding.rootLayout);

        loginViewModel.getErrorLiveData().observe(this, new LoginResultObserver(LoginActivity.this));
    }

    /**
     * Shows thumbImage, which gets ClearIdClickListener, only while the id field is non-empty and
     * hides it when the text becomes "".
     */
    public TextWatcher idWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().equals("")) {
                loginBinding.thumbImage.setVisibility(View.GONE);
            } else {
                loginBinding.thumbImage.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {}
    };

    /**
     * Shows the visibility checkbox only while the password has text; a null or empty sequence
     * hides it.
     */
    public TextWatcher pwWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null || "".equals(s.toString())) {
                loginBinding.checkBox.setVisibility(View.GONE);
            } else {
                loginBinding.checkBox.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) { }
    };

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, TutorialActivity.class);
        // With CLEAR_TOP, an existing tutorial screen in the stack is reused and the screens above
        // it are dropped.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
