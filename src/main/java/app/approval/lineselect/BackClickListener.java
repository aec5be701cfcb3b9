/*
 * Click handler that forwards a tap to the activity's onBackPressed, so it acts like the system
 * back action on SelectApprovalLineActivity.
 */
package app.approval.lineselect;

import android.view.View;

import com.telvavia.bizplay.ui.document.approval.select.SelectApprovalLineActivity;

public class BackClickListener implements View.OnClickListener {
    public final SelectApprovalLineActivity activity;

    public BackClickListener(SelectApprovalLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
