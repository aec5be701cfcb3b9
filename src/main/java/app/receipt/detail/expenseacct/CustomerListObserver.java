/*
 * Refreshes the customer-selection screen each time the view model publishes a result pair, where
 * title carries an error message and subtitle the action code that produced it. On success it
 * hands the adapter the current select mode and search text, redraws, and expands every group. On
 * failure it only redraws, and only for the search action. It then shows the new-customer footer
 * when the last search result message is "1". In multi-select mode it rebuilds the header strip of
 * chosen customers.
 */
package app.receipt.detail.expenseacct;

import android.view.View;

import app.model.receipt.TextPair;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.model.receipt.detail.item.BP_CUST_REC;
import com.telvavia.bizplay.ui.receipt.detail.expense_acct.ExpenseAcctSelectActivity;

public class CustomerListObserver implements Observer<TextPair> {

    public final ExpenseAcctSelectActivity activity;

    @Override
    public void onChanged(TextPair textPair) {

        String errorMessage = textPair.title;
        String txCode = textPair.subtitle;

        // The view model sets title to "" on success and to the failure text otherwise, so an
        // empty title is the success path.
        if(!errorMessage.isEmpty())
        {
            if(txCode.equals("BPCD_MBL_L010"))
                activity.adapter.notifyDataSetChanged();
        }
        else
        {
            activity.adapter.singleSelect = ExpenseAcctSelectActivity.isSingleSelect(activity);
            activity.adapter.highlightText = activity.listBinding.mInclude.searchEdit.getText().toString();
            activity.adapter.notifyDataSetChanged();

            // Every group is expanded after each successful load, so the bookmarked and result
            // sections never start collapsed.
            for(int i = 0 ; i < activity.adapter.getGroupCount() ; i++) {
                activity.listBinding.mListView.expandGroup(i);
            }
        }

        //신규 거래처등록 여부
        activity.listBinding.mFooter.setVisibility(activity.viewModel.getResultMessage().equals("1") ? View.VISIBLE : View.GONE);

        //If Mutil Select Mode => Show Selected items below
        if(!ExpenseAcctSelectActivity.isSingleSelect(activity)) {
            // The header is cleared first so repeated updates redraw the selected list instead of
            // appending duplicate views.
            activity.listBinding.mHeader.removeAllViews();
            for(BP_CUST_REC rec : activity.viewModel.getSelectedList())
            {
                activity.addSelectedCustomerView(rec);
            }
        }

    }

    public CustomerListObserver(ExpenseAcctSelectActivity activity) {
        this.activity = activity;
    }

}
