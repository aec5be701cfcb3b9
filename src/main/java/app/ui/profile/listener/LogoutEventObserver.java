/*
 * Maps the string events that ProfileViewModel posts on its message LiveData to ProfileActivity
 * actions: open the selection dialog, show the logout dialog, or go to login.
 */
package app.ui.profile.listener;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.profile.ProfileActivity;

public class LogoutEventObserver implements Observer {

    public final ProfileActivity activity;

    public LogoutEventObserver(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        // A value that is not a String throws ClassCastException here.
        String event = (String) data;
        // A null event throws NullPointerException in the switch, and any other string is ignored.
        switch(event) {
            case "SW_USER":
                ProfileActivity.openSelectDialog(activity);
                break;
            case "LOGOUT":
                ProfileActivity.showLogoutDialog(activity);
                break;
            case "GOTO_LOGIN":
                ProfileActivity.goToLogin(activity);
                break;
        }
    }

}
