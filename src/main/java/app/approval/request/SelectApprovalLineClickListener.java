/*
 * Opens the line-selection screen with the current line, the view model's line list and the
 * inquiry value. It expects a result under request code 4217.
 */
package app.approval.request;

import android.content.Intent;
import android.view.View;

import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;
import com.telvavia.bizplay.ui.document.approval.select.SelectApprovalLineActivity;

public class SelectApprovalLineClickListener implements View.OnClickListener {

    private final RequestApprovalActivity activity;

    public SelectApprovalLineClickListener(RequestApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SelectApprovalLineActivity.class);
        intent.putExtra("APPROVAL_LINE", activity.approvalLine);
        // APPROVAL_LINE_LIST is the same key that the payment observer's trip-mode result uses for
        // the line list.
        intent.putParcelableArrayListExtra("APPROVAL_LINE_LIST",
                activity.viewModel.getLineList());
        intent.putExtra("INQUIRY", activity.inquiry);
        activity.startActivityForResult(intent, 4217);
    }
}
