/*
 * Holds the activity so the adapter's child click handler can reach its view model and list
 * adapter.
 */
package app.receipt.favorite;

import com.telvavia.bizplay.ui.receipt.detail.usage.UsageSelectListActivity;

public class ListItemListener implements UsageExpandableAdapter.ItemClickListener {
    public final UsageSelectListActivity activity;

    public ListItemListener(UsageSelectListActivity activity) {
        this.activity = activity;
    }
}
