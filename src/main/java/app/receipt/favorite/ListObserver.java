package app.receipt.favorite;

import b.o.o;

import com.telvavia.bizplay.ui.receipt.detail.usage.UsageSelectListActivity;

import java.util.ArrayList;

/**
 * Refreshes the list with the posted group list and the current search text.
 */
public class ListObserver implements o {
    public final UsageSelectListActivity activity;

    public ListObserver(UsageSelectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object value) {
        ArrayList list = (ArrayList) value;
        UsageSelectListActivity.applyGroups(activity, list, activity.usageSelectBinding.searchBinding.searchEditText.getText().toString());
    }
}
