/*
 * Filters the picker list as the search text changes. It keeps the view model's keyword, the
 * adapter's highlight keyword and the adapter's groups in step, then redraws and expands each
 * group.
 */
package app.receipt.detail.content;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

import com.telvavia.bizplay.ui.receipt.detail.content.ContentSelectionActivity;

public class SearchTextWatcher implements TextWatcher {

    public final ContentSelectionActivity activity;

    public SearchTextWatcher(ContentSelectionActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onTextChanged(CharSequence text, int i, int i1, int i2) {
        // Cleared field: if an Enter search loaded server results, the full list is requested
        // again and hasLoaded is reset. Otherwise the local list is regrouped with no filter.
        if (text.length() == 0) {
            this.activity.contentViewModel.setSearchKeyword("");
            this.activity.adapter.keyword = "";
            if (this.activity.hasLoaded) { //api호출한 경우 (검색 필터 활성화 되어있는 경우)
                this.activity.contentViewModel.requestData(this.activity.apiKey);
                this.activity.hasLoaded = false;
            } else {
                this.activity.adapter.groups = this.activity.contentViewModel.getFilteredGroups();
            }
        } else {
            // The view model keyword is stored untrimmed and trimmed only during matching, while
            // the highlight keyword is trimmed here.
            this.activity.contentViewModel.setSearchKeyword(text.toString());
            this.activity.adapter.groups = this.activity.contentViewModel.getFilteredGroups();
            this.activity.adapter.keyword = text.toString().trim();
        }

        this.activity.adapter.notifyDataSetChanged();
        // Expands every group after the refresh so its rows are shown.
        for (int idx = 0; idx < this.activity.adapter.getGroupCount(); idx++) {
            this.activity.listView.expandGroup(idx);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
