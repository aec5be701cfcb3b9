/*
 * Returns the selected item to the calling screen as the SELECTED_ITEM extra with RESULT_OK, then
 * closes the activity. With no selection, a click does nothing.
 */
package app.receipt.detail.content;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telvavia.bizplay.ui.receipt.detail.content.ContentSelectionActivity;

public class SelectConfirmListener implements View.OnClickListener {

    public final ContentSelectionActivity activity;

    public SelectConfirmListener(ContentSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.contentViewModel.getSelectedItem() != null) {
            Intent returnIntent = new Intent();
            // putExtra accepts the ChildItem directly, which requires it to be Parcelable or
            // Serializable.
            returnIntent.putExtra("SELECTED_ITEM", this.activity.contentViewModel.getSelectedItem());
            this.activity.setResult(Activity.RESULT_OK, returnIntent);
            this.activity.finish();
        }
    }
}
