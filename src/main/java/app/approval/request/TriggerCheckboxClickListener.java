/*
 * Makes a click elsewhere act as a tap on the name checkbox. performClick flips the box and so
 * fires its checked-change listener.
 */
package app.approval.request;

import android.view.View;

import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

public class TriggerCheckboxClickListener implements View.OnClickListener {

    private final RequestApprovalActivity activity;

    public TriggerCheckboxClickListener(RequestApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.binding.nameCheckBox.performClick();
    }
}
