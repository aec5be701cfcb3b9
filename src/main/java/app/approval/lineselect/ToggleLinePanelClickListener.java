/*
 * Opens the delete panel for the line at currentIndex. A default line, marked k by
 * LineListObserver, is refused with the approval_26 toast. The panel opens only while listLayout
 * is hidden, so a tap while it is shown does nothing. Opening starts the panel animation, dims the
 * status bar, shows the snackbar 300 ms later and wires the confirm, cancel and backdrop
 * listeners.
 */
package app.approval.lineselect;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.document.BPAP_L003_REC;
import com.telvavia.bizplay.ui.document.approval.select.SelectApprovalLineActivity;

public class ToggleLinePanelClickListener implements View.OnClickListener {
    public final SelectApprovalLineActivity activity;

    public ToggleLinePanelClickListener(SelectApprovalLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BPAP_L003_REC item = (BPAP_L003_REC) activity.approvalViewModel.getLineList().get(activity.currentIndex);
        if (item.k) {
            Toast.makeText(activity, activity.getString(R.string.approval_26), Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.listLayout.getVisibility() == View.GONE) {
            activity.delayedRunner.animatorSet = c.e.b.u.e_2.a(activity.listLayout);
            activity.delayedRunner.startAnimation();

            activity.applyStatusBarColor(activity.getResources().getColor(R.color.color_3e4449_60));
            new Handler().postDelayed(new ShowLoaderRunnable(activity), 300L);
            activity.listLayout.setVisibility(View.VISIBLE);
            activity.approvalBinding.tempDeleteView.setVisibility(View.VISIBLE);

            // The listeners are rebound each time the panel opens, so confirm always targets the
            // item read at the top of this call.
            activity.approvalBinding.confirmDeleteButton.setOnClickListener(new LineConfirmClickListener(activity, item));
            activity.approvalBinding.cancelDeleteButton.setOnClickListener(new LineCloseClickListener(activity));
            activity.approvalBinding.tempDeleteView.setOnClickListener(new LineCancelClickListener(activity));
        }
    }
}
