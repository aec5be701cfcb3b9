/*
 * Asks for confirmation before removing a receipt row. On confirm, it moves the receipt into the
 * view model's selected items and passes its signed amount to updateBalance. It then publishes the
 * shorter list and its count, notifies the delete listener and redraws the adapter.
 */
package app.document.biztrip.receipt;

import android.view.View;

import app.comm.alert.DialogButtonListener;
import app.util.dialog.AlertDialogHolder;
import app.receipt.card.CardApprovalRecord;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.alert.DlgAlert;

import java.util.ArrayList;

public class ReceiptRemoveClickListener implements View.OnClickListener {
    public final BizTripReceiptAdapter adapter;
    public final int position;
    /**
     * The same receipt as at position when bound. It is used only for the amount; the removal
     * itself goes by position.
     */
    public final CardApprovalRecord receipt;

    public ReceiptRemoveClickListener(BizTripReceiptAdapter adapter, int position, CardApprovalRecord receipt) {
        this.adapter = adapter;
        this.position = position;
        this.receipt = receipt;
    }

    @Override
    public void onClick(View view) {
        AlertDialogHolder.showConfirmDialog(adapter.context, "", adapter.context.getResources().getString(R.string.popup_21), adapter.context.getResources().getString(R.string.alert_02), adapter.context.getResources().getString(R.string.alert_18), new DialogButtonListener() {
            @Override
            public void onButtonClick(int i, DlgAlert.DIALOG_BTN dialog_btn) {
                // Button index 1 is the confirm choice; any other button leaves the list
                // untouched.
                if (i == 1) {
                    ArrayList selectedItems = adapter.viewModel.getSelectedItems();
                    selectedItems.add(adapter.receipts.get(position));
                    adapter.receipts.remove(position);
                    // A cancelled ("B") receipt is passed with a leading minus, so apvAmt "5000"
                    // becomes "-5000"; other receipts pass apvAmt unchanged.
                    adapter.viewModel.updateBalance(receipt.apvCanYn.equalsIgnoreCase("B") ? "-" + receipt.apvAmt : receipt.apvAmt);
                    // The adapter's own list object becomes the live value, so observers and the
                    // adapter share one list.
                    adapter.viewModel.receiptListLiveData.setValue(adapter.receipts);
                    adapter.viewModel.count = adapter.receipts.size();
                    adapter.deleteListener.onReceiptDelete();
                    adapter.notifyDataSetChanged();
                }
            }
        }, false);
    }
}
