/*
 * Starts an item search when Enter is pressed in the activity's search box. The trimmed text goes
 * to the adapter for highlighting and to the view model for a new item list request.
 */
package app.receipt.detail.itemselect;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.telvavia.bizplay.ui.receipt.detail.expense.ExpenseItemSelectionActivity;

public class SearchKeyListener implements View.OnKeyListener {

    public final ExpenseItemSelectionActivity activity;

    public SearchKeyListener(ExpenseItemSelectionActivity activity) {
        this.activity = activity;
    }

    @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of Enter is handled here; every other key, and the Enter key-up,
        // returns false so the field handles it normally.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            String s = activity.searchEdit.getText().toString().trim();
            // A blank or whitespace-only query is consumed without starting a search.
            if (TextUtils.isEmpty(s)) {
                return true;
            }
            activity.clearPending = true;
            activity.adapter.searchKeyword = s;
            activity.viewModel.setSearchWord(s);
            activity.viewModel.setSearching(false);
            activity.viewModel.requestItemList();
            return true;
        } else {
            return false;
        }
    }
}
