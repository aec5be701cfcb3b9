/*
 * Switches the login password field between plain and masked text whenever the toggle changes,
 * reaching the field through the activity's binding.
 */
package app.login.handlers;

import android.widget.CompoundButton;
import android.widget.EditText;

import app.text.mask.PasswordTransformation;

import com.telvavia.bizplay.ui.login.LoginActivity;

/**
 * The show-password toggle: checked shows the password in plain text, unchecked masks it again;
 * the cursor stays at the end.
 */
public class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    public final LoginActivity activity;

    public PasswordVisibilityListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EditText password = activity.loginBinding.contentEdit;
        // A null transformation shows plain text; the masking object comes from
        // PasswordTransformation.getInstance(0).
        password.setTransformationMethod(isChecked ? null : PasswordTransformation.getInstance(0));
        // length() is the index just after the last character, and 0 for an empty field.
        password.setSelection(password.getText().length());
    }
}
