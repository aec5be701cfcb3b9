/*
 * Listener for the clear icon on the login screen. It acts on loginBinding.nameEdit, the ID field.
 */
package app.login.handlers;

import android.view.View;

import com.telvavia.bizplay.ui.login.LoginActivity;

/**
 * The clear icon in the ID field: empties the field and keeps the focus there; the ID watcher
 * then hides the icon.
 */
public class ClearIdClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public ClearIdClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Setting empty text fires the field's text watchers, and requestFocus then puts the focus
        // back in the field.
        activity.loginBinding.nameEdit.setText("");
        activity.loginBinding.nameEdit.requestFocus();
    }
}
