/*
 * Passes the whole view model line list, not just the checked line, to finishWithResult; the
 * checked row is the one whose j flag is set.
 */
package app.approval.lineselect;

import android.view.View;

import com.telvavia.bizplay.ui.document.approval.select.SelectApprovalLineActivity;

public class SubmitLineClickListener implements View.OnClickListener {
    public final SelectApprovalLineActivity activity;

    public SubmitLineClickListener(SelectApprovalLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithResult(activity.approvalViewModel.getLineList());
    }
}
