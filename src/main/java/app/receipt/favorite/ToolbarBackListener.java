/*
 * Sends any toolbar click to the activity's back handling; the button id and view are ignored, so
 * every toolbar button acts as back.
 */
package app.receipt.favorite;

import android.view.View;

import com.telvavia.bizplay.ui.receipt.detail.usage.UsageSelectListActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class ToolbarBackListener implements FlexibleToolBar.OnToolBarClickListener {
    public final UsageSelectListActivity activity;

    public ToolbarBackListener(UsageSelectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToolBarClick(int i, View view) {
        activity.onBackPressed();
    }
}
