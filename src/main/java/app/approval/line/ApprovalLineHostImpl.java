/*
 * Holds the add-approver screen for ApprovalLineAdapter2's rows, which reach it through the public
 * activity field rather than an outer-class reference.
 */
package app.approval.line;

import com.telvavia.bizplay.ui.document.approval.add.AddApprovalLineActivity;

/**
 * Host of the selected-approver list on the add-approver screen: gives the row listeners access to
 * the screen (and through it to the search result list).
 */
public class ApprovalLineHostImpl implements ApprovalLineAdapter2.ApprovalLineHost {

    public final AddApprovalLineActivity activity;

    public ApprovalLineHostImpl(AddApprovalLineActivity activity) {
        this.activity = activity;
    }
}
