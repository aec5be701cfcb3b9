/*
 * Focus listener on LoginActivity's ID field, using the same loginBinding views as the clear-icon
 * click listener.
 */
package app.login.handlers;

import android.view.View;

import com.telvavia.bizplay.ui.login.LoginActivity;

/**
 * Shows the ID clear icon only while the ID field has focus and holds text.
 */
public class IdFocusListener implements View.OnFocusChangeListener {

    public final LoginActivity activity;

    public IdFocusListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        boolean hasText = activity.loginBinding.nameEdit.getText().length() > 0;
        // Focus gained on an empty field gives GONE, and focus lost with text still in the field
        // also gives GONE.
        activity.loginBinding.thumbImage.setVisibility(hasFocus && hasText ? View.VISIBLE : View.GONE);
    }
}
