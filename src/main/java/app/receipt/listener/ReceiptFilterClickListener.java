/*
 * Handles a click on the list's filter control by checking the card data's type. Type "3" forwards
 * the click to the list header, and any other type refreshes through the view model.
 */
package app.receipt.listener;

import android.view.View;

import app.form.state.CardData;

import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;

public class ReceiptFilterClickListener implements View.OnClickListener {
    public final ReceiptListActivity listActivity;
    public final CardData filterParams;

    public ReceiptFilterClickListener(ReceiptListActivity listActivity, CardData filterParams) {
        this.listActivity = listActivity;
        this.filterParams = filterParams;
    }

    @Override
    public void onClick(View v) {
        if (filterParams.accessor.getType().equals("3")) {
            listActivity.binding.listHeader.performClick();
        } else {
            listActivity.viewModel.onRefresh();
        }
    }
}
