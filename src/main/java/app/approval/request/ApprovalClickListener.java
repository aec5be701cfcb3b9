/*
 * Forwards a click on any view this listener is attached to into
 * RequestApprovalActivity.onRequestClick for the held activity, always passing true as the flag.
 */
package app.approval.request;

import android.view.View;

import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

public class ApprovalClickListener implements View.OnClickListener {
    public final RequestApprovalActivity activity;
    public ApprovalClickListener(RequestApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RequestApprovalActivity.onRequestClick(activity, true);
    }
}
