/*
 * Turns a menu code string, received as a LiveData observer, into navigation from the main
 * activity. For the receipt, document and card codes it reads one stored preference per feature.
 * When that value is non-empty the feature opens directly. Otherwise a coach screen is started for
 * a result with that feature's images and its own request code. The business code skips coach
 * screens and checks a cached flag instead, opening a web popup or showing an alert.
 */
package app.ui.coach;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.cache.StateStore;
import app.util.dialog.AlertDialogHolder;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.main.MainActivity;
import com.telvavia.bizplay.ui.main.coach.CoachActivity;
import com.telvavia.bizplay.ui.more.webview.NewPopupWebviewActivity;
import com.brilalin.sws.pref.PreferenceDelegator;

/**
 * Opens the coach screen or the selected menu
 */
public class CoachLauncher implements Observer<String> {

    public final MainActivity activity;

    public CoachLauncher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String code) {
        // FLAG stays -1 for any code not listed, and the second switch has no case for -1, so such
        // a code does nothing; a null code throws NullPointerException from the string switch.
        int FLAG = -1;
        Intent intent = new Intent(activity, CoachActivity.class);

        switch(code) {
            case "RECEIPT" : FLAG = 0; break;
            case "DOCUMENT" : FLAG = 1; break;
            case "MYCARD" : FLAG = 2; break;
            case "BUSINESS" : FLAG = 3; break;
        }

        switch(FLAG) {
            case 0:
                // Any stored value other than the empty string under coach_image1 opens receipts
                // at once; an empty value sends the user through the coach screen first.
                if (!PreferenceDelegator.a(activity.getApplicationContext())
                        .c("coach_image1").equals("")) {
                    MainActivity.openReceipt(activity);
                } else {
                    // The drawable array goes under the same extra name that key_coach carries,
                    // here four images for receipts against one for documents and two for cards.
                    intent.putExtra("coach_image1", new int[] {R.drawable.a_420, R.drawable.a_420_1, R.drawable.a_420_2, R.drawable.a_420_3});
                    intent.putExtra("key_coach", "coach_image1");
                    // Request codes 4179, 4180 and 4181 tell the three coach launches apart when
                    // their results return to the main activity.
                    activity.startActivityForResult(intent, 4179);
                }
                break;
            case 1:
                if (!PreferenceDelegator.a(activity.getApplicationContext())
                        .c("coach_image2").equals("")) {
                    MainActivity.openDocument(activity);
                } else {
                    intent.putExtra("coach_image2", new int[] {R.drawable.a_420_4});
                    intent.putExtra("key_coach", "coach_image2");
                    activity.startActivityForResult(intent, 4180);
                }
                break;
            case 2:
                if (!PreferenceDelegator.a(activity.getApplicationContext())
                        .c("coach_image3").equals("")) {
                    MainActivity.openMyCard(activity);
                } else {
                    intent.putExtra("coach_image3", new int[] {R.drawable.a_420_7, R.drawable.a_420_8});
                    intent.putExtra("key_coach", "coach_image3");
                    activity.startActivityForResult(intent, 4181);
                }
                break;
            case 3:
                String srtBizTripYn = StateStore.getInstance().getString("c_asp_yn");


                // equalsIgnoreCase already fails on empty text, so only Y or y opens the trip
                // popup; null, empty or any other value shows the alert.
                if(srtBizTripYn != null && !srtBizTripYn.isEmpty() && srtBizTripYn.equalsIgnoreCase("Y")){
                    Intent intentPopUp = new Intent(activity, NewPopupWebviewActivity.class);
                    intentPopUp.putExtra("SERVICE", "BIZ_TRIP_URL" );
                    activity.startActivity(intentPopUp);

                }else{

                    String message = activity.getString(R.string.alert_01);
                    // The alert takes a fixed title and the alert_01 string as its message, and
                    // its button listener does nothing with clicks.
                    AlertDialogHolder.show(activity,"점검중 입니다.", message, new AlertButtonListener(this), true);

                }
                break;
        }
    }

}
