/*
 * Ends the item-selection screen when clicked. It returns the view model's selected items under
 * "SELECTED_LIST" with RESULT_OK, so the screen that started this one receives them.
 */
package app.receipt.detail.itemselect;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telvavia.bizplay.ui.receipt.detail.expense.ExpenseItemSelectionActivity;

public class DoneClickListener implements View.OnClickListener {

    public final ExpenseItemSelectionActivity activity;

    public DoneClickListener(ExpenseItemSelectionActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        Intent result = new Intent();
        result.putParcelableArrayListExtra("SELECTED_LIST", activity.viewModel.getSelectedItems());
        // The result must be set before finish so that it reaches the caller.
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
