/*
 * Returns the chosen item and the full item list to the calling screen as RESULT_OK extras, then
 * closes the selection screen.
 */
package app.receipt.selection;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telvavia.bizplay.ui.receipt.detail.single.SingleSelectionActivity;

public class ConfirmClickListener implements View.OnClickListener {
    public final SingleSelectionActivity activity;

    public ConfirmClickListener(SingleSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        // The adapter's row click enables the confirm button only while getSelectedItem is
        // non-null, so this extra carries the chosen item.
        intent.putExtra("SELECTED_ITEM", activity.viewModel.getSelectedItem());
        intent.putParcelableArrayListExtra("ALL_LIST", activity.viewModel.getAllItems());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
