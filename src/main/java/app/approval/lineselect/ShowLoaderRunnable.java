/*
 * Shows snackbarLayout. ToggleLinePanelClickListener posts this 300 ms after it starts opening the
 * delete panel.
 */
package app.approval.lineselect;

import android.view.View;

import com.telvavia.bizplay.ui.document.approval.select.SelectApprovalLineActivity;

public class ShowLoaderRunnable implements Runnable {
    public final SelectApprovalLineActivity activity;

    public ShowLoaderRunnable(SelectApprovalLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.approvalBinding.snackbarLayout.setVisibility(View.VISIBLE);
    }
}
