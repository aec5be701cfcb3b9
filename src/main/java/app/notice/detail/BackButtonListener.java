/*
 * Handles toolbar clicks on the notice detail screen by always going back, and first marks the
 * result as OK with a "REFRESH" extra when the clicked index is not 0.
 */
package app.notice.detail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telvavia.bizplay.ui.notice.detail.NoticeDetailActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class BackButtonListener implements FlexibleToolBar.OnToolBarClickListener {

    public final NoticeDetailActivity activity;

    public BackButtonListener(NoticeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToolBarClick(int i, View view) {
        // Index 0 goes back without setting any result; every other index sets RESULT_OK before
        // going back, because going back can finish the activity.
        if (i != 0)
        {
            Intent intent = new Intent();
            intent.putExtra("REFRESH", "");
            activity.setResult(Activity.RESULT_OK, intent);
        }
        activity.onBackPressed();
    }
}
