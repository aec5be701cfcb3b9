/*
 * Asks the view model to fetch the account list again; the result reaches the screen through its
 * callbacks and live data.
 */
package receipt.payacct.select;

import com.telvavia.bizplay.ui.receipt.detail.pay_acct.PayAcctSelectActivity;

public class AcctRefreshRunnable implements Runnable {
    public final PayAcctSelectActivity activity;

    public AcctRefreshRunnable(PayAcctSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.acctViewModel.requestAccounts();
    }
}
