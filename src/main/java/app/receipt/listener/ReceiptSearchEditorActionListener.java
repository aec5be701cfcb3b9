/*
 * Editor action listener for the search field. On every action it copies the field text into the
 * activity's keyword. Only for the search action does it close the form, run the search and show
 * the keyword in the toggle text.
 */
package app.receipt.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telvavia.bizplay.ui.receipt.list.ReceiptSearchActivity;

public class ReceiptSearchEditorActionListener implements TextView.OnEditorActionListener {

    public final ReceiptSearchActivity activity;

    public ReceiptSearchEditorActionListener(ReceiptSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyword is updated even for non-search actions, so the field stays in sync after any
        // editor action.
        activity.keyword = v.getText().toString();
        boolean handled = false;

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            ReceiptSearchActivity.closeSearchForm(activity, v);
            ReceiptSearchActivity.runSearch(activity);
            activity.searchToggleText.setText(activity.keyword);
        }
        // Returns false, which reports the action as not consumed to the editor.
        return handled;
    }
}
