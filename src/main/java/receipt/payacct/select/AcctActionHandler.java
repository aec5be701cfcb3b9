/*
 * Carries the selection activity so the adapter's row click handler can reach its view model and
 * adapter.
 */
package receipt.payacct.select;

import com.telvavia.bizplay.ui.receipt.detail.pay_acct.PayAcctSelectActivity;

public class AcctActionHandler implements AcctListAdapter.AcctActionListener {

    public final PayAcctSelectActivity activity;
    public AcctActionHandler(PayAcctSelectActivity activity) {
        this.activity = activity;
    }
}
