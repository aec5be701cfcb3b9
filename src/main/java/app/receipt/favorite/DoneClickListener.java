/*
 * Handles the confirm tap on the usage selection screen. When a record is selected, it saves the
 * favorite selection and passes the record's item number and name to the intent data accessor
 * under the TRAN_KIND_CD and TRAN_KIND_NM keys. It then returns that bundle to the caller as an OK
 * result and closes the activity.
 */
package app.receipt.favorite;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telvavia.bizplay.ui.receipt.detail.usage.UsageSelectListActivity;

public class DoneClickListener implements View.OnClickListener {
    public final UsageSelectListActivity activity;

    public DoneClickListener(UsageSelectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no selected record the tap does nothing and the screen stays open.
        if (this.activity.viewModel.getSelectedRecord() == null) {
            return;
        }
        activity.viewModel.saveFavoriteSelection();
        activity.intentData.accessor.querySelectionValue("TRAN_KIND_CD", this.activity.viewModel.getSelectedRecord().itemNo);
        activity.intentData.accessor.querySelectionValue("TRAN_KIND_NM", this.activity.viewModel.getSelectedRecord().getItemName());
        Intent intent = new Intent();
        intent.putExtras(activity.intentData.bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
