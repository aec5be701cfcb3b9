/*
 * Starts the add-approval-line screen when the floating button is tapped, just as the plain click
 * listener does.
 */
package app.approval.request;

import android.content.Intent;
import android.view.View;

import com.telvavia.bizplay.ui.document.approval.add.AddApprovalLineActivity;
import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;
import com.brilalin.sws.ui.FloatingButton;

public class AddApprovalLineFloatingClickListener implements FloatingButton.OnFloatingButtonClickListener {

    private final RequestApprovalActivity activity;

    public AddApprovalLineFloatingClickListener(RequestApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFloatingButtonClick(View v) {
        Intent intent = new Intent(activity, AddApprovalLineActivity.class);
        // This is the same request code 4225 as the plain click listener, so the returned result
        // takes one path whichever button started the screen.
        activity.startActivityForResult(intent, 4225);
    }
}
