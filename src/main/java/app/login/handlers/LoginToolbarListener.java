package app.login.handlers;

import android.view.View;

import com.brilalin.sws.ui.FlexibleToolBar;
import com.telvavia.bizplay.ui.login.LoginActivity;

/**
 * Login toolbar: the back button on the left goes back (to the tutorial).
 */
public class LoginToolbarListener implements FlexibleToolBar.OnToolBarClickListener {

    public final LoginActivity activity;

    public LoginToolbarListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToolBarClick(int itemRes, View itemView) {
        if (itemRes == 0 && itemView.getId() == 1) {
            activity.onBackPressed();
        }
    }
}
