package app.approval.line;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telvavia.bizplay.ui.document.approval.add.AddApprovalLineActivity;

/**
 * Listener for the submit button click event in the approval line activity.
 */
public class ApprovalSubmitClickListener implements View.OnClickListener {
    /**
     * Held so the click can read the selection and close the screen.
     */
    public final AddApprovalLineActivity activity;

    /**
     * The listener reads the selection only at click time, so later changes to the search adapter
     * are included.
     */
    public ApprovalSubmitClickListener(AddApprovalLineActivity activity) {
        this.activity = activity;
    }

    /**
     * Callback method to be invoked when the submit button is clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Create an intent to be used for setting the result of the activity
        Intent intent = new Intent();
        // Add the list of approved lines to the intent
        intent.putParcelableArrayListExtra("PAYMENT_LINE_LIST", activity.searchAdapter.items);
        // Set the result of the activity with the OK result code and the intent
        activity.setResult(Activity.RESULT_OK, intent);
        // Finish the activity
        activity.finish();
    }
}
