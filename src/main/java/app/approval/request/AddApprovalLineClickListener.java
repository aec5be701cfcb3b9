/*
 * Opens the add-approval-line screen when a plain view is clicked.
 */
package app.approval.request;

import android.content.Intent;
import android.view.View;

import com.telvavia.bizplay.ui.document.approval.add.AddApprovalLineActivity;
import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

public class AddApprovalLineClickListener implements View.OnClickListener {

    private final RequestApprovalActivity activity;

    public AddApprovalLineClickListener(RequestApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddApprovalLineActivity.class);
        // The request code 4225 is shared with the floating-button listener, so the activity's
        // onActivityResult handles both entry points the same way.
        activity.startActivityForResult(intent, 4225);
    }
}
