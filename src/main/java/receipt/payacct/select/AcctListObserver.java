/*
 * Redraws the account list whenever the view model posts a result with an empty title, and ignores
 * failures.
 */
package receipt.payacct.select;

import app.model.receipt.TextPair;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.receipt.detail.pay_acct.PayAcctSelectActivity;

public class AcctListObserver implements Observer {
    public final PayAcctSelectActivity activity;
    public AcctListObserver(PayAcctSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        TextPair errorPair = (TextPair) o;
        if (errorPair.title.isEmpty()) {
            // The search box text is copied first so getChildView uses the search-aware text. The
            // adapter is then pointed at displayGroups and redrawn, the confirm button is updated,
            // and every group is expanded, since the groups may have been rebuilt.
            activity.adapter.searchText = activity.acctBinding.searchLayout.searchInput.getText().toString();
            activity.adapter.groups = activity.acctViewModel.getDisplayGroups();
            activity.adapter.notifyDataSetChanged();
            PayAcctSelectActivity.updateConfirmButton(activity,activity.acctViewModel.getSelectedAcct() == null);
            for (int i = 0; i < activity.adapter.getGroupCount(); i++) {
                activity.acctBinding.listView.expandGroup(i);
            }
        }
    }
}
