/*
 * Routes toolbar taps for the user authentication screen. Index 0 goes back through the held
 * activity, index 1 calls the activity's static requestSms with "-1", and any other index is
 * ignored.
 */
package app.kakaopay.card;

import android.view.View;

import com.telvavia.bizplay.ui.kakaopay.UserAuthenticationActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class UserAuthenticationToolbarListener implements FlexibleToolBar.OnToolBarClickListener {

    public final UserAuthenticationActivity activity;

    public UserAuthenticationToolbarListener(UserAuthenticationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToolBarClick(int index, View v) {
        switch (index) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                UserAuthenticationActivity.requestSms(activity, "-1");
                break;
        }
    }
}
