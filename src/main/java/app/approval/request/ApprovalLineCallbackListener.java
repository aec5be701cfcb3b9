/*
 * Acts as the adapter's approval line source. It overrides no methods and only holds the activity
 * in a public field.
 */
package app.approval.request;

import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

public class ApprovalLineCallbackListener implements RequestApprovalAdapter.ApprovalLineSource {

    public final RequestApprovalActivity activity;

    public ApprovalLineCallbackListener(RequestApprovalActivity activity) {
        this.activity = activity;
    }
}
