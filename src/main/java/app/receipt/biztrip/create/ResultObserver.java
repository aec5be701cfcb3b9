/*
 * Acts on the success signals the view model posts as a TextPair, where an empty title means
 * success and the subtitle names the transaction. A template reply builds the day groups and a new
 * adapter, shows the expense area, currency and total, and enables confirm. A receipt reply closes
 * the screen with RESULT_OK. An exchange-rate reply shows the rate section and the first rate.
 */
package app.receipt.biztrip.create;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.Observer;

import app.util.KeyboardUtil;

import com.telvavia.bizplay.ui.receipt.biztrip.create.CreateBizTripReceiptActivity;

import app.model.receipt.TextPair;

public class ResultObserver implements Observer {
    public final CreateBizTripReceiptActivity activity;
    public ResultObserver(CreateBizTripReceiptActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onChanged(Object o) {
        TextPair result = (TextPair)o;
        // A non-empty title comes from onFailure and is ignored here.
        if(!result.title.equals("")) return;

        if (result.subtitle.equals("BPTR_MBL_L003")) {
            activity.binding.tvBaseAmount.setText(KeyboardUtil.formatAmount(activity.viewModel.getSelectedRate().baseAmt));
            activity.binding.listDailyExpense.setVisibility(View.VISIBLE);
            activity.binding.layoutExpense.setVisibility(View.VISIBLE);
            // The new adapter over freshly built day groups replaces any earlier one, so day
            // selections made before are dropped each time templates arrive.
            activity.adapter = new BizTripExpenseAdapter(
                    activity.viewModel.buildDailyGroups(CreateBizTripReceiptActivity.getStartDate(activity), CreateBizTripReceiptActivity.getEndDate(activity)), activity);
            activity.binding.listDailyExpense.setAdapter(activity.adapter);
            activity.binding.listDailyExpense.setOnGroupClickListener(new GroupClickListener(this));
            activity.binding.tvCurrency.setText(activity.viewModel.getSelectedRate().currCode);
            // Every new group starts at the base amount, so this first total is base times days.
            // Example: base 50000 over 3 days gives "150000.0".
            activity.binding.tvTotalAmount.setText(KeyboardUtil.formatAmount(activity.viewModel.calculateTotal()) + " " + activity.viewModel.getSelectedRate().currCode);
            activity.binding.btnConfirm.setEnabled(true);
        } else if (result.subtitle.equals("BPTR_MBL_C001")) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if (result.subtitle.equals("BPTR_MBL_L009")) {
            activity.binding.layoutExchangeRate.setVisibility(View.VISIBLE);
            activity.binding.tvCurrency.setText(activity.viewModel.getSelectedRate().currCode);
            // With no rates returned, the rate label keeps its previous text.
            if (activity.viewModel.getFxRates().size() > 0)
                activity.binding.tvExchangeRate.setText(
                        activity.viewModel.getSelectedRate().currCode + " " +
                                KeyboardUtil.formatAmount(activity.viewModel.getFxRates().get(0).getTradeBasicRate()));
        }
    }
}
