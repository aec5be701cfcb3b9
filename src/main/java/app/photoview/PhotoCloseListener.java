/*
 * Observes the close event and, on the string CLOSE, runs the activity's back handling; any other
 * string is ignored.
 */
package app.photoview;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.photoview.PictureViewActivity;

public class PhotoCloseListener implements Observer {

    public final PictureViewActivity activity;

    public PhotoCloseListener(PictureViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        String event = (String) o;
        // A null value would throw in the string switch.
        switch (event) {
            case "CLOSE": {
                activity.onBackPressed();
                break;
            }
        }
    }
}
