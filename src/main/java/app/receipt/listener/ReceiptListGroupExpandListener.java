/*
 * Group expand callback for the receipt list. It stores the check state on the section at the
 * given position only when the login view model allows it. It then always reports the change with
 * child index -1 and refreshes the adapter.
 */
package app.receipt.listener;

import com.telvavia.bizplay.comm.list.FloatingGroupExpandableListView;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;

public class ReceiptListGroupExpandListener implements FloatingGroupExpandableListView.GroupExpandListener {

    public final ReceiptListActivity activity;

    public ReceiptListGroupExpandListener(ReceiptListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition, boolean ischecked) {
        if (activity.loginViewModel.isAllowed()) activity.sections.get(groupPosition).selected = ischecked;
        activity.onCheckChanged(groupPosition, -1, ischecked);
        activity.adapter.notifyDataSetChanged();
    }
}
