/*
 * Rebuilds the activity's grouped list from the view model's group list and the current search
 * text, but only when the observed TextPair's title is empty.
 */
package app.receipt.favorite;

import androidx.lifecycle.Observer;

import app.model.receipt.TextPair;

import com.telvavia.bizplay.ui.receipt.detail.usage.UsageSelectListActivity;

public class EmptyListObserver implements Observer {
    public final UsageSelectListActivity activity;

    public EmptyListObserver(UsageSelectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // The value is cast to TextPair, so any other payload type throws ClassCastException.
        if (((TextPair) value).title.isEmpty()) {
            UsageSelectListActivity.applyGroups(activity, activity.viewModel.getGroupList(), activity.usageSelectBinding.searchBinding.searchEditText.getText().toString());
        }
    }
}
