/*
 * Drives the detail screen from a view-state string. CREATE opens the screen for editing: it shows
 * the draft, footer, menu and bottom layouts, rebinds every adapter row, then moves the state on
 * to DISABLE. DISABLE and READY_TO_SEND turn the action button off and on, SUBMIT either submits
 * or shows a notice, and EDIT starts editing in the view model. Any other string is ignored.
 */
package app.receipt.detail.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.comm.alert.CommAlertDialog;
import app.comm.alert.DismissClickListener;

import app.util.dialog.AlertDialogHolder;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;

public class ReceiptStateObserver implements Observer {
    public final ReceiptDetailActivity activity;

    public ReceiptStateObserver(ReceiptDetailActivity receiptDetailActivity) {
        this.activity = receiptDetailActivity;
    }

    @Override
    public void onChanged(Object o1) {
        String str = (String) o1;
        // A switch on a String throws NullPointerException when the value is null.
        switch (str) {
            case "CREATE":
                this.activity.binding.draftLayout.setVisibility(View.VISIBLE);
                // For user type "0" with the fee view visible, the count and amount views give way
                // to the total view.
                if ("0".equals(this.activity.employeeInfo.loginInfo.getUserType()) && this.activity.binding.summarySection.feeView.getVisibility() == View.VISIBLE) {
                    this.activity.binding.summarySection.countView.setVisibility(View.GONE);
                    this.activity.binding.summarySection.amountView.setVisibility(View.GONE);
                    this.activity.binding.summarySection.totalView.setVisibility(View.VISIBLE);
                }
                this.activity.binding.footerLayout.setVisibility(View.VISIBLE);
                this.activity.binding.menuLayout.setVisibility(View.VISIBLE);
                this.activity.binding.actionButton.setText(this.activity.getString(R.string.receipt_detail_12));
                ReceiptDetailActivity.setEditEnabled(this.activity, true);
                this.activity.binding.bottomLayout.setVisibility(View.VISIBLE);
                ReceiptDetailAdapter receiptDetailAdapter = this.activity.adapter;
                // The adapter takes the activity's current editMode, and all rows are rebound so
                // each one picks it up.
                receiptDetailAdapter.editMode = this.activity.editMode;
                int itemCount = receiptDetailAdapter.getItemCount();
                receiptDetailAdapter.notifyItemRangeChanged(0, itemCount);
                // Leaving CREATE through DISABLE keeps the action button off; in this observer
                // only READY_TO_SEND turns it back on.
                this.activity.viewModel.setViewState("DISABLE");
                this.activity.viewModel.updateSummary();
                return;
            case "DISABLE":
                this.activity.binding.actionButton.setEnabled(false);
                return;
            case "READY_TO_SEND":
                this.activity.binding.actionButton.setEnabled(true);
                return;
            case "SUBMIT":
                // Roles "0", "1" and "6" set status "1" before either branch below runs.
                if (this.activity.employeeInfo.loginInfo.getUserRole().equals("0") || this.activity.employeeInfo.loginInfo.getUserRole().equals("1") || this.activity.employeeInfo.loginInfo.getUserRole().equals("6")) {
                    this.activity.viewModel.setStatus("1");
                }
                // Submits when ordrYn is not "Y" or AlertDialogHolder.pendingReceipts has entries.
                // When ordrYn is "Y" and nothing is pending, a notice is shown instead and nothing
                // is submitted.
                if (!this.activity.viewModel.getDetail().ordrYn.equals("Y") || !AlertDialogHolder.pendingReceipts.isEmpty()) {
                    this.activity.viewModel.requestSubmit();
                    return;
                }
                String string = this.activity.getResources().getString(R.string.notice_001);
                String string2 = this.activity.getResources().getString(R.string.attached_receipt_04);
                String string3 = this.activity.getResources().getString(R.string.receipt_create_24);
                AlertDialogHolder.confirmCallback = new ConfirmAlertCallback(this);
                // The dialog is shown before its views are looked up and filled, and neither the
                // back key nor an outside touch can cancel it.
                View inflate = View.inflate(this.activity, R.layout.comm_alert_dialog, null);
                AlertDialogHolder.alertDialog = new CommAlertDialog(this.activity, inflate);
                AlertDialogHolder.alertDialog.setCancelable(false);
                AlertDialogHolder.alertDialog.setCanceledOnTouchOutside(false);
                AlertDialogHolder.alertDialog.show();
                TextView textView = inflate.findViewById(R.id.alert_message);
                TextView textView2 = inflate.findViewById(R.id.alertTitle);
                Button button = inflate.findViewById(R.id.btn_right);
                Button button2 = inflate.findViewById(R.id.btn_left);
                textView.setText(string2);
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(string);
                // Only the right button stays; it gets the receipt_create_24 label and a
                // DismissClickListener.
                button2.setVisibility(View.GONE);
                button.setText(string3);
                button.setOnClickListener(new DismissClickListener());
                return;
            case "EDIT":
                this.activity.viewModel.startEdit();
                return;
            default:
                return;
        }
    }
}
