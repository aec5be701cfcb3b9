/*
 * Reacts to a new ApprovalPaperResponse by tagging each of its paper records as a BIZ_TRIP paper
 * and opening an ExpenseReportDialog over the activity with that list.
 */
package app.document.list;

import app.receipt.approval.ApprovalPaperResponse;
import app.receipt.expensereport.ExpenseReportDialog;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.model.receipt.expenseReport.APPR_PAPER_RES_REC;
import com.telvavia.bizplay.ui.document.list.ExpenseManagementListActivity;
import com.telvavia.bizplay.ui.receipt.expenseReport.ExpenseReportAdapter;

import java.util.ArrayList;

public class ExpenseListObserver implements Observer {
    public final ExpenseManagementListActivity activity;

    public ExpenseListObserver(ExpenseManagementListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        // The value must be an ApprovalPaperResponse; the records are tagged in place, so the
        // response itself also holds the changed list.
        ApprovalPaperResponse response = (ApprovalPaperResponse) data;

        ArrayList<APPR_PAPER_RES_REC> list = response.paperRecords;

        for (int i = 0; i < list.size(); i++) {
            list.get(i).paperType = ExpenseReportAdapter.PAPER_TYPE.BIZ_TRIP;
        }
        ExpenseReportDialog expenseReportDialog = new ExpenseReportDialog(activity, list);
        expenseReportDialog.show();
    }
}
