package app.approval.request;

import android.view.View;

import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

public class SaveApprovalClickListener implements View.OnClickListener {

    private final RequestApprovalActivity activity;

    public SaveApprovalClickListener(RequestApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Marks a save so the line observer stops auto-picking the default line on the next
        // reload.
        activity.isSubmitted = true;
        if (activity.binding.nameCheckBox.isChecked()) {
            // The typed name replaces the stored one only when the name checkbox is checked.
            activity.approvalLine.lineName = activity.binding.nameEdit.getText().toString();
        }
        activity.viewModel.updateApprovalLine(
                activity.approvalLine.apprlineSeqNo,
                activity.approvalLine.lineName,
                activity.viewModel.getApproverList());
        // New documents are not reloaded; an edited line is once its save comes back
        // (ApprovalStateObserver), and goes back to the line list.
        if (!activity.isNew) {
            activity.pendingSave = true;
        }
        RequestApprovalActivity.showFooter(activity, false);
    }
}
