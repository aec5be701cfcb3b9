/*
 * When run, tells the contact adapter of the activity reached through the held
 * ContactListRefresher that its whole data set changed, so every visible row is rebound.
 */
package app.receipt.contact.ui;

import com.telvavia.bizplay.ui.receipt.contact.ReceiptListContactActivity;

public class ListRefreshRunnable implements Runnable {
    public final ReceiptListContactActivity.ContactListRefresher owner;

    public ListRefreshRunnable(ReceiptListContactActivity.ContactListRefresher owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.adapter.notifyDataSetChanged();
    }
}
