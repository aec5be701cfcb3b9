/*
 * Observer that takes an approval paper response, marks each of its paper records with the
 * business trip paper type, and then shows an expense report dialog over the receipt list
 * activity. The records are changed in place, so the dialog receives the same objects that the
 * response holds.
 */
package app.receipt.listener;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.model.receipt.expenseReport.APPR_PAPER_RES_REC;
import com.telvavia.bizplay.ui.receipt.expenseReport.ExpenseReportAdapter;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;

import app.receipt.approval.ApprovalPaperResponse;
import app.receipt.expensereport.ExpenseReportDialog;

import java.util.ArrayList;

public class ReceiptListBizTripObserver implements Observer {

    public final ReceiptListActivity activity;

    public ReceiptListBizTripObserver(ReceiptListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // The cast is unchecked, so the observed value must be an ApprovalPaperResponse.
        ApprovalPaperResponse response = (ApprovalPaperResponse) o;

        ArrayList<APPR_PAPER_RES_REC> records = response.paperRecords;
        // Every record gets the same type. An empty list still builds and shows the dialog, with
        // no records in it.
        for (int i=0; i < records.size(); i++) {
            records.get(i).paperType = ExpenseReportAdapter.PAPER_TYPE.BIZ_TRIP;
        }

        ExpenseReportDialog dialog = new ExpenseReportDialog(activity, records);
        dialog.show();
    }
}
