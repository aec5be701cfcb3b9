/*
 * Shows a grid of expense-report paper choices in an alert dialog and reports the chosen one to
 * the hosting Context, which must implement OnPaperSelectedListener. The constructor always puts a
 * built-in approval entry at index 0 ahead of the supplied papers. If no papers are supplied, it
 * skips the dialog and reports that entry at once. GridItemClickListener writes the tapped
 * position into selectedIndex and enables the confirm button, and onClick reads selectedIndex when
 * confirm is pressed.
 */
package app.receipt.expensereport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import app.databinding2.GridBindingBase;
import app.comm.alert.CommAlertDialog;

import androidx.databinding.DataBindingUtil;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.expenseReport.APPR_PAPER_RES_REC;
import com.telvavia.bizplay.ui.receipt.expenseReport.ExpenseReportAdapter;

import java.util.ArrayList;

public class ExpenseReportDialog implements View.OnClickListener {
    public final Context context;
    public final OnPaperSelectedListener listener;
    public final ArrayList<APPR_PAPER_RES_REC> paperList;
    /**
     * Index into paperList of the current choice; it stays 0, the built-in approval entry, until a
     * grid item is tapped.
     */
    public int selectedIndex;

    public CommAlertDialog alertDialog;
    public ExpenseReportAdapter adapter;
    public GridView gridView;
    public Button confirmButton;
    public GridBindingBase binding;

    public interface OnPaperSelectedListener {
        void onPaperSelected(APPR_PAPER_RES_REC paper, int index);
    }

    public ExpenseReportDialog(Context context, ArrayList<APPR_PAPER_RES_REC> paperList) {
        this.context = context;
        // The cast throws ClassCastException if the Context does not implement the listener.
        this.listener = (OnPaperSelectedListener) context;
        this.paperList = new ArrayList<>();

        // alertDialog is still null at this point, so the layout is always inflated.
        if (alertDialog == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_up_expense_report, null, false);
            binding.setSelection(this);
        }

        gridView = binding.gridView;
        confirmButton = binding.confirmButton;
        Button cancelButton = binding.cancelButton;

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        APPR_PAPER_RES_REC defaultApproval = new APPR_PAPER_RES_REC(
                context.getString(R.string.document_13),
                context.getString(R.string.document_20),
                "출장정산",
                ExpenseReportAdapter.PAPER_TYPE.APPROVAL
        );
        this.paperList.add(defaultApproval);

        // Example: two supplied papers give a list of three, so a dialog is built and, since three
        // is more than two, the grid height is set from the dimension resource.
        if (paperList != null && !paperList.isEmpty()) {
            this.paperList.addAll(paperList);
            alertDialog = new CommAlertDialog(context, binding.getRoot());
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);

            if (this.paperList.size() > 2) {
                gridView.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.expense_report_grid_item_height);
            }

            adapter = new ExpenseReportAdapter(context, this.paperList);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new GridItemClickListener(this));
        } else {
            // No dialog is created on this path, so a later show() does nothing.
            listener.onPaperSelected(defaultApproval, 0);
        }
    }

    @Override
    public void onClick(View view) {
        // Only a click with this id reports the selection; other clicks just dismiss.
        if (view.getId() == R.id.btn_exps_report_agree) {
            listener.onPaperSelected(paperList.get(selectedIndex), selectedIndex);
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public void show() {
        if (alertDialog != null) {
            alertDialog.show();
        }
    }
}
