/*
 * Attached to cancelDeleteButton when the delete panel opens. A tap closes the panel through
 * hideDeleteLayout and deletes nothing.
 */
package app.approval.lineselect;

import android.view.View;

import com.telvavia.bizplay.ui.document.approval.select.SelectApprovalLineActivity;

public class LineCloseClickListener implements View.OnClickListener {
    public final SelectApprovalLineActivity activity;

    public LineCloseClickListener(SelectApprovalLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SelectApprovalLineActivity.hideDeleteLayout(activity);
    }
}
