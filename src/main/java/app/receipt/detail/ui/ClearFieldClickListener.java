package app.receipt.detail.ui;

import android.view.View;
import android.widget.EditText;

import com.telvavia.bizplay.model.receipt.detail.L011_RES_CUST_ACCT_REC;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;

/**
 * Clear button. Empties the field and switches the account check on or off.
 */
public class ClearFieldClickListener implements View.OnClickListener {
    public final EditText editor;
    public final ReceiptDetailAdapter owner;
    public final int position;

    public ClearFieldClickListener(ReceiptDetailAdapter receiptDetailAdapter, EditText editText, int i) {
        this.owner = receiptDetailAdapter;
        this.editor = editText;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.editor.clearFocus();
        this.editor.setText("");
        ReceiptDetailAdapter receiptDetailAdapter = this.owner;
        // Each click flips the flag, so pressing it again undoes the previous state.
        receiptDetailAdapter.accountChecked = !receiptDetailAdapter.accountChecked;
        boolean checked = receiptDetailAdapter.accountChecked;
        int position = this.position;
        // Assumes actionListener is a ReceiptActionHandler; the cast throws otherwise.
        ReceiptActionHandler handler = (ReceiptActionHandler) receiptDetailAdapter.actionListener;
        ReceiptDetailActivity receiptDetailActivity = handler.activity;
        receiptDetailActivity.accountChecked = checked;
        // When checked, account data is requested; when unchecked, it is reset to an empty record.
        if (checked) {
            receiptDetailActivity.viewModel.requestApi("BPCD_MBL_L006");
        } else {
            receiptDetailActivity.viewModel.custAcct = new L011_RES_CUST_ACCT_REC();
        }
        ReceiptDetailActivity receiptDetailActivity2 = handler.activity;
        receiptDetailActivity2.selectedPosition = position;
        receiptDetailActivity2.setAccountText("");
        handler.activity.viewModel.updateSummary();
        this.owner.refreshItem(this.position);
    }
}
