/*
 * Group expand callback for the search screen. It stores the check state on the selected item at
 * the given position only when the access checker allows it. It then always reports the change
 * with child index -1 and refreshes the receipt adapter.
 */
package app.receipt.listener;

import com.telvavia.bizplay.comm.list.FloatingGroupExpandableListView;
import com.telvavia.bizplay.ui.receipt.list.ReceiptSearchActivity;

public class ReceiptSearchGroupExpandListener implements FloatingGroupExpandableListView.GroupExpandListener {

    public final ReceiptSearchActivity activity;

    public ReceiptSearchGroupExpandListener(ReceiptSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition, boolean ischecked) {
        if (activity.accessChecker.isAllowed()) activity.selectedItems.get(groupPosition).selected = ischecked;
        activity.onCheckChanged(groupPosition, -1, ischecked);
        activity.receiptAdapter.notifyDataSetChanged();
    }
}
