/*
 * Applies a typed row value to the activity and the view model, then refreshes the view model.
 * Code "07" stores the text as inputText. Code "26" stores it as the account number and saves the
 * row as "bankName|accountNo", for example "X|123". Other codes only trigger the refresh.
 */
package app.receipt.detail.ui;

import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;

public class ReceiptItemChangeHandler implements ReceiptDetailAdapter.ReceiptItemChangeListener {
    public final ReceiptDetailActivity activity;

    public ReceiptItemChangeHandler(ReceiptDetailActivity activity) {
        this.activity = activity;
    }

    public void onItemChanged(String itemCode, String newValue, int position) {
        switch (itemCode) {
            case "07":
                activity.viewModel.inputText = newValue;
                activity.viewModel.updateItem(activity.adapter.items.get(position).itemCode, newValue);
                break;
            case "26":
                activity.accountNo = newValue;
                activity.viewModel.accountInfo.accountNo = newValue;
                activity.viewModel.updateItem(activity.adapter.items.get(position).itemCode,
                        activity.bankName + "|" + activity.accountNo);
                break;
        }
        activity.viewModel.refreshView();
    }
}
