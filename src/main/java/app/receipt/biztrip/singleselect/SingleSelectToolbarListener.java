/*
 * Handles the single-select screen's toolbar: a click with id 0 sets RESULT_CANCELED and closes
 * the activity, so the caller sees a cancel, while any other id is ignored.
 */
package app.receipt.biztrip.singleselect;

import android.app.Activity;
import android.view.View;

import com.telvavia.bizplay.ui.receipt.biztrip.create.item.BizTripSingleSelectActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class SingleSelectToolbarListener implements FlexibleToolBar.OnToolBarClickListener {
    public final BizTripSingleSelectActivity activity;

    public SingleSelectToolbarListener(BizTripSingleSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToolbarClick(int id, View view) {
        if (id == 0) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }
}
