/*
 * Rebuilds the activity's grouped list with the current search field text whenever the observed
 * list changes; the value must be an ArrayList or the cast throws.
 */
package app.receipt.favorite;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.receipt.detail.usage.UsageSelectListActivity;

import java.util.ArrayList;

public class ListObserver implements Observer {
    public final UsageSelectListActivity activity;

    public ListObserver(UsageSelectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        ArrayList list = (ArrayList) value;
        UsageSelectListActivity.applyGroups(activity, list, activity.usageSelectBinding.searchBinding.searchEditText.getText().toString());
    }
}
