/*
 * Acts as the adapter's item action listener. It overrides no methods and only exposes the
 * activity in a public field.
 */
package app.approval.request;

import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

public class ApprovalItemCallbackListener implements RequestApprovalAdapter.ItemActionListener {

    public final RequestApprovalActivity activity;

    public ApprovalItemCallbackListener(RequestApprovalActivity activity) {
        this.activity = activity;
    }
}
