/*
 * Submit click handler for the search form. It takes the keyword field text when present, resets
 * the search state, closes the form, runs the search and shows the keyword in the toggle text.
 */
package app.receipt.listener;

import android.view.View;

import com.telvavia.bizplay.ui.receipt.list.ReceiptSearchActivity;

public class ReceiptSearchSubmitClickListener implements View.OnClickListener {
    public final ReceiptSearchActivity activity;

    public ReceiptSearchSubmitClickListener(ReceiptSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When the text is null, the previous keyword is kept and used for the search.
        if (activity.keywordEdit.getText() != null) {
            activity.keyword = activity.keywordEdit.getText().toString();
        }
        activity.resetSearchState();
        ReceiptSearchActivity.closeSearchForm(activity, v);
        ReceiptSearchActivity.runSearch(activity);
        activity.searchToggleText.setText(activity.keyword);
    }
}
