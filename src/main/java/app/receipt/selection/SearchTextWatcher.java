/*
 * Reacts to each edit of the search field by updating search state on the activity, its view model
 * and its adapter. It then redraws the list with all groups expanded again. Only onTextChanged
 * does any work.
 */
package app.receipt.selection;

import android.text.Editable;
import android.text.TextWatcher;

import com.telvavia.bizplay.ui.receipt.detail.single.SingleSelectionActivity;

public class SearchTextWatcher implements TextWatcher {
    public final SingleSelectionActivity activity;

    public SearchTextWatcher(SingleSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text ends the search and clears the keyword everywhere; any other text turns
        // search on.
        if (s.length() == 0) {
            activity.searchActive = false;
            activity.viewModel.setSearchActive(false);
            activity.viewModel.setKeyword("");
            activity.adapter.keyword = "";
            activity.adapter.group_list = activity.viewModel.getGroups();
            activity.adapter.categoryCode = activity.viewModel.getCategoryCode();
        } else {
            activity.searchActive = true;
            activity.viewModel.setSearchActive(true);
            // The view model gets the raw text but the adapter gets it trimmed, so text of only
            // spaces keeps search active while the adapter sees an empty keyword and shows rows
            // without highlighting.
            activity.viewModel.setKeyword(s.toString());

            // Groups and category code are re-read after setKeyword, so the adapter shows whatever
            // the view model returns for the new keyword.
            activity.adapter.group_list = activity.viewModel.getGroups();
            activity.adapter.categoryCode = activity.viewModel.getCategoryCode();

            activity.adapter.keyword = s.toString().trim();
        }

        // Redraws with the new list first, then re-expands every group through the activity's
        // static helper.
        activity.adapter.notifyDataSetChanged();
        SingleSelectionActivity.expandAllGroups(activity);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
