/*
 * Clears a row's account field and flips the adapter's accountChecked flag, copying it to the
 * activity. Checking requests BPCD_MBL_L006, and unchecking resets custAcct to an empty record;
 * then the summary and the row are refreshed.
 */
package app.receipt.detail.ui;

import android.view.View;
import android.widget.EditText;

import com.telvavia.bizplay.model.receipt.detail.L011_RES_CUST_ACCT_REC;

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
        this.owner.accountChecked = !this.owner.accountChecked;
        boolean checked = this.owner.accountChecked;
        // The adapter's actionListener must be a ReceiptActionHandler, or this cast throws
        // ClassCastException.
        ReceiptActionHandler handler = (ReceiptActionHandler) this.owner.actionListener;
        handler.activity.accountChecked = checked;
        if (checked) {
            handler.activity.viewModel.requestApi("BPCD_MBL_L006");
        } else {
            handler.activity.viewModel.custAcct = new L011_RES_CUST_ACCT_REC();
        }
        // The selected position, account text and summary are all set on the activity before the
        // row is rebound.
        handler.activity.selectedPosition = this.position;
        handler.activity.setAccountText("");
        handler.activity.viewModel.updateSummary();
        this.owner.refreshItem(this.position);
    }
}
