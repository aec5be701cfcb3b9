/*
 * Shows or hides the login screen's password toggle each time the password field gains or loses
 * focus, reading the field's text at that moment.
 */
package app.login.handlers;

import android.view.View;

import com.telvavia.bizplay.ui.login.LoginActivity;

/**
 * Shows the show-password toggle only while the password field has focus and holds text.
 */
public class PasswordFocusListener implements View.OnFocusChangeListener {

    public final LoginActivity activity;

    public PasswordFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Typing while focus stays on the field doesn't rerun this check, because the listener
        // only fires on focus changes.
        boolean hasText = activity.loginBinding.contentEdit.getText().length() > 0;
        activity.loginBinding.checkBox.setVisibility(hasFocus && hasText ? View.VISIBLE : View.GONE);
    }
}
