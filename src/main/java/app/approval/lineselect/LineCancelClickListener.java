/*
 * Attached to tempDeleteView when the delete panel opens. A tap closes the panel through
 * hideDeleteLayout without removing any line.
 */
package app.approval.lineselect;

import android.view.View;

import com.telvavia.bizplay.ui.document.approval.select.SelectApprovalLineActivity;

public class LineCancelClickListener implements View.OnClickListener {
    public final SelectApprovalLineActivity activity;

    public LineCancelClickListener(SelectApprovalLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SelectApprovalLineActivity.hideDeleteLayout(activity);
    }
}
