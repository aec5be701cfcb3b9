/*
 * Routes toolbar navigation clicks to the activity's back handling; only position 0 acts, and
 * other positions are ignored.
 */
package app.card.create;

import android.view.View;

import com.telvavia.bizplay.ui.card.create.CardRegisterActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class ToolBarBackListener implements FlexibleToolBar.OnToolBarClickListener {
    public final CardRegisterActivity activity;

    public ToolBarBackListener(CardRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigationClick(int position, View view) {
        switch (position) {
            case 0: {
                // Hands the click to the activity's own back handling, which decides what closes.
                activity.onBackPressed();
                break;
            }
        }
    }
}
