/*
 * Sends a view click to the activity's onBackPressed, so the click takes the same path as the
 * system back key.
 */
package app.approval.request;

import android.view.View;

import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

public class BackPressClickListener implements View.OnClickListener {

    private final RequestApprovalActivity activity;

    public BackPressClickListener(RequestApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
