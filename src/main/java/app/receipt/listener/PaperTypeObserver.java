/*
 * Takes a paper response, marks every record in it as a business-trip paper, and opens an
 * ExpenseReportDialog over that same list.
 */
package app.receipt.listener;

import androidx.lifecycle.Observer;

import app.receipt.approval.ApprovalPaperResponse;
import app.receipt.expensereport.ExpenseReportDialog;

import com.telvavia.bizplay.model.receipt.expenseReport.APPR_PAPER_RES_REC;
import com.telvavia.bizplay.ui.receipt.expenseReport.ExpenseReportAdapter;
import com.telvavia.bizplay.ui.receipt.list.ReceiptSearchActivity;

import java.util.ArrayList;

public class PaperTypeObserver implements Observer {
    public final ReceiptSearchActivity activity;

    public PaperTypeObserver(ReceiptSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        ArrayList<APPR_PAPER_RES_REC> records = ((ApprovalPaperResponse) value).paperRecords;

        // The records are changed in place, so the response's own list also carries BIZ_TRIP
        // afterwards; an empty list still opens the dialog.
        for (int i = 0; i < records.size(); i++) {
            records.get(i).paperType = ExpenseReportAdapter.PAPER_TYPE.BIZ_TRIP;
        }

        new ExpenseReportDialog(activity, records).show();
    }
}
