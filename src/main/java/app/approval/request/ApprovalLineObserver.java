/*
 * Chooses which approval line the request screen shows when the line list arrives through
 * LiveData. In trip mode the first line is selected. A null or empty list disables delete and
 * refreshes the buttons. Any other list writes the chosen line into activity.approvalLine and
 * shows its name.
 */
package app.approval.request;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.model.document.BPAP_L003_REC;
import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

import app.approval.ApprovalDocList;

public class ApprovalLineObserver implements Observer {

    private final RequestApprovalActivity activity;

    public ApprovalLineObserver(RequestApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        ApprovalDocList payload = (ApprovalDocList) data;
        // Trip mode is tested before the payload, so this branch runs even when the list is null
        // or empty.
        if (RequestApprovalActivity.isTripMode(activity)) {
            RequestApprovalActivity.selectFirstLine(activity);
        } else if (payload == null || payload.docs.isEmpty()) {
            activity.viewModel.setLoading(false);
            activity.deleteButton.setEnabled(false);
            activity.updateButtons();
        } else {
            if (!activity.preselected) {
                boolean useFirstLine = true;
                // Before saving, the first line flagged Y in any letter case wins. If none is
                // flagged, the loop runs out and the first line is used. For flags N, Y, Y, the
                // second line is picked.
                for (BPAP_L003_REC line : payload.docs) {
                    // Lines are tagged with paperSeqNo only up to the point where the loop breaks.
                    line.tripId = activity.paperSeqNo;
                    if (!activity.isSubmitted) {
                        if ("Y".equalsIgnoreCase(line.defaultYn)) {
                            activity.approvalLine = line;
                            RequestApprovalActivity.selectFirstLine(activity);
                            useFirstLine = false;
                            break;
                        }
                        continue;
                    }
                    // after saving, a line is only picked when it is the only one
                    if (payload.docs.size() != 1) {
                        useFirstLine = false;
                    }
                    break;
                }
                if (useFirstLine) {
                    activity.approvalLine = payload.docs.get(0);
                    RequestApprovalActivity.selectFirstLine(activity);
                }
            } else if (payload.docs.size() == 1) {
                activity.approvalLine = payload.docs.get(0);
            }
            RequestApprovalActivity.showReceiptName(activity, activity.approvalLine.lineName);
        }
    }
}
