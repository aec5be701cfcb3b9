/*
 * Routes toolbar taps for the service registration screen. Index 0 sends the held activity through
 * its back handling, index 1 calls the activity's static applyTitle with "-1", and any other index
 * is ignored.
 */
package app.kakaopay.card;

import android.view.View;

import com.telvavia.bizplay.ui.kakaopay.RegisterKakaoPayServiceActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class RegisterKakaoPayServiceToolbarListener implements FlexibleToolBar.OnToolBarClickListener {

    public final RegisterKakaoPayServiceActivity activity;

    public RegisterKakaoPayServiceToolbarListener(RegisterKakaoPayServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToolBarClick(int index, View v) {
        switch (index) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                RegisterKakaoPayServiceActivity.applyTitle(activity, "-1");
                break;
        }
    }
}
