/*
 * Ties an ApprovalLineAdapter2.Listener to the activity; this class adds no callback bodies, only
 * the stored activity reference.
 */
package app.approval.line;

import com.telvavia.bizplay.ui.document.approval.add.AddApprovalLineActivity;

/**
 * Listener for approval line in the activity.
 */
public class ApprovalTypeListener implements ApprovalLineAdapter2.Listener {
    public final AddApprovalLineActivity activity;

    public ApprovalTypeListener(AddApprovalLineActivity activity) {
        this.activity = activity;
    }
}
