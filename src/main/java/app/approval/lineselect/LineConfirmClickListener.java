/*
 * Confirms the delete panel by asking the view model to remove the line by apprlineSeqNo and
 * userId, then closes the panel. The line is fixed when the panel opens, so later radio changes do
 * not alter which line is removed.
 */
package app.approval.lineselect;

import android.view.View;

import com.telvavia.bizplay.model.document.BPAP_L003_REC;
import com.telvavia.bizplay.ui.document.approval.select.SelectApprovalLineActivity;

public class LineConfirmClickListener implements View.OnClickListener {
    public final SelectApprovalLineActivity activity;
    public final BPAP_L003_REC line;

    public LineConfirmClickListener(SelectApprovalLineActivity activity, BPAP_L003_REC line) {
        this.activity = activity;
        this.line = line;
    }

    @Override
    public void onClick(View v) {
        activity.approvalViewModel.removeApprovalLine(line.apprlineSeqNo, line.userId);
        SelectApprovalLineActivity.hideDeleteLayout(activity);
    }
}
