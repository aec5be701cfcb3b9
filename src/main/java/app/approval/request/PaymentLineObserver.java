/*
 * Applies a new approver list from LiveData to the request screen. It sets editability and the
 * delete button, fills the adapter, refreshes the buttons and line name, and clears loading. In
 * trip mode it then finishes with RESULT_OK, returning the line list and approver list that the
 * view model holds.
 */
package app.approval.request;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.model.document.BPAP_L003_REC;
import com.telvavia.bizplay.model.document.BPAP_L004_REC;
import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

import app.approval.ApprovalDocList;
import app.approval.ApprovalSelfList;

import java.util.ArrayList;

public class PaymentLineObserver implements Observer {

    private final RequestApprovalActivity activity;

    public PaymentLineObserver(RequestApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        ApprovalSelfList selfList = (ApprovalSelfList) data;
        // A null or empty record list only disables delete and leaves editability as it was. A
        // non-empty list locks editing.
        if (selfList.records == null || selfList.records.isEmpty()) {
            activity.deleteButton.setEnabled(false);
        } else {
            RequestApprovalActivity.setEditable(activity, false);
            activity.deleteButton.setEnabled(true);
        }
        // The adapter gets the records even when they are null.
        activity.adapter.setItems(selfList.records);
        activity.updateButtons();
        RequestApprovalActivity.showReceiptName(activity, activity.approvalLine.lineName);
        activity.viewModel.setLoading(false);
        // In trip mode pendingSave is cleared because the screen finishes here.
        if (RequestApprovalActivity.isTripMode(activity)) {
            activity.pendingSave = false;
            Intent resultIntent = new Intent();
            resultIntent.putExtra("UPDATE_APPROVAL", "Y");
            // Empty lists stand in when the view model holds no value yet.
            ArrayList<BPAP_L003_REC> approvalLines = new ArrayList<>();
            if (activity.viewModel.getLineListData().getValue() != null) {
                approvalLines = ((ApprovalDocList) activity.viewModel.getLineListData().getValue()).docs;
            }
            ArrayList<BPAP_L004_REC> paymentLines = new ArrayList<>();
            if (activity.viewModel.getApproverListData().getValue() != null) {
                paymentLines = ((ApprovalSelfList) activity.viewModel.getApproverListData().getValue()).records;
            }
            resultIntent.putParcelableArrayListExtra("APPROVAL_LINE_LIST", approvalLines);
            resultIntent.putParcelableArrayListExtra("PAYMENT_LINE_LIST", paymentLines);
            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
        }
    }
}
