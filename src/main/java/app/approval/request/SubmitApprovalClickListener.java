/*
 * Submits the document through the view model, taking the trip path or the card path according to
 * isBizTrip.
 */
package app.approval.request;

import android.view.View;

import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

public class SubmitApprovalClickListener implements View.OnClickListener {

    private final RequestApprovalActivity activity;

    public SubmitApprovalClickListener(RequestApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Trip submission keys on paperSeqNo and also sends itemRecords. Card submission keys on
        // the selected line's apprlineSeqNo instead, so approvalLine must be set.
        if (activity.isBizTrip) {
            activity.viewModel.submitTripDocument(
                    activity.subject,
                    activity.paperSeqNo,
                    activity.selectedReceipts,
                    activity.attachedFiles,
                    activity.itemRecords);
        } else {
            activity.viewModel.submitCardDocument(
                    activity.subject,
                    activity.approvalLine.apprlineSeqNo,
                    activity.selectedReceipts,
                    activity.attachedFiles);
        }
    }
}
