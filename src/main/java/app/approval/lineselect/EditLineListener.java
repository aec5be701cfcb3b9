/*
 * Starts RequestApprovalActivity in edit mode for one saved line. It passes the line from the view
 * model's list, that row's approver list from the adapter (empty if none is held) and the
 * activity's inquiry value. The position must be valid in getLineList, and the result returns to
 * the activity under request code 4224.
 */
package app.approval.lineselect;

import android.content.Intent;
import android.os.Parcelable;

import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;
import com.telvavia.bizplay.ui.document.approval.select.SelectApprovalLineActivity;

public class EditLineListener implements ApprovalLineAdapter.LineActionListener {
    public final SelectApprovalLineActivity activity;

    public EditLineListener(SelectApprovalLineActivity activity) {
        this.activity = activity;
    }

    public void openEditor(int position) {
        Intent intent = new Intent(activity, RequestApprovalActivity.class);
        intent.putExtra("EDIT_APPROVAL", "Y");
        intent.putExtra("APPROVAL_LINE", (Parcelable) activity.approvalViewModel.getLineList().get(position));
        intent.putExtra("PAYMENT_LINE_LIST", activity.adapter.getApproverList(position));
        intent.putExtra("INQUIRY", activity.inquiry);
        activity.startActivityForResult(intent, 4224);
    }
}
