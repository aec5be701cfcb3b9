/*
 * Closes the delete panel opened by ToggleLinePanelClickListener. It hides listLayout and
 * tempDeleteView, then sets the status bar back from the dimmed color used while the panel is open
 * to the color_ffffff resource.
 */
package app.approval.lineselect;

import android.view.View;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.document.approval.select.SelectApprovalLineActivity;

public class HideLinePanelRunnable implements Runnable {

    public final SelectApprovalLineActivity activity;

    public HideLinePanelRunnable(SelectApprovalLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listLayout.setVisibility(View.GONE);
        activity.approvalBinding.tempDeleteView.setVisibility(View.GONE);
        activity.applyStatusBarColor(activity.getResources().getColor(R.color.color_ffffff));
    }
}
