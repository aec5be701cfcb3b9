/*
 * Shows or hides the bank picker for the account row, and on every call replaces the confirm
 * button's click listener so it writes into the row at the latest position. On confirm, the picker
 * is hidden. The bank at the pager's current position is then stored on the activity, on the row's
 * record as "bank|account", and on the view model's account info. Finally the row is redrawn and
 * the view model refreshed.
 */
package app.receipt.detail.ui;

import android.view.View;

import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;

import app.receipt.bank.BankInfo;

public class AccountPickerHandler implements ReceiptDetailAdapter.AccountPickerListener {
    public final ReceiptDetailActivity activity;

    public AccountPickerHandler(ReceiptDetailActivity activity) {
        this.activity = activity;
    }

    public void showAccountPicker(boolean shouldShow, int position) {
        if (shouldShow) {
            activity.bankPickerView.setVisibility(View.VISIBLE);
            c.e.b.u.e_2.a(activity, activity.bankPickerView);
        } else {
            activity.bankPickerView.setVisibility(View.GONE);
        }

        // The listener is replaced even when hiding, so an earlier position is never written.
        activity.binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.bankPickerView.setVisibility(View.GONE);
                // The pager position indexes bankList directly, so the pager must list banks in
                // bankList order.
                BankInfo selectedBank = activity.viewModel.bankList.get(activity.binding.bankPager.getCurrentItemPosition());
                activity.bankName = selectedBank.bankName;
                activity.adapter.menuRecords.get(position).value = selectedBank.bankName + "|" + activity.viewModel.accountInfo.accountNo;
                activity.adapter.notifyItemChanged(position);

                activity.viewModel.accountInfo.bankCode = selectedBank.bankCode;
                activity.viewModel.accountInfo.bankName = selectedBank.bankName;
                activity.viewModel.updateItem(activity.adapter.items.get(position).itemCode,
                        activity.bankName + "|" + activity.viewModel.accountInfo.accountNo);
                activity.viewModel.refreshView();
            }
        });
    }
}
