/*
 * Forwards a click to the activity's static toggleOption, always passing false, so the flag never
 * depends on which view was clicked.
 */
package app.approval.request;

import android.view.View;

import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

public class ToggleApprovalOptionClickListener implements View.OnClickListener {

    private final RequestApprovalActivity activity;

    public ToggleApprovalOptionClickListener(RequestApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RequestApprovalActivity.toggleOption(activity, false);
    }
}
