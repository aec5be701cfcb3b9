/*
 * Bundles two references, the list screen and its card, for the alert. Nothing is copied, and the
 * holder adds no behaviour.
 */
package app.receipt.listener;

import app.form.state.CardData;

import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;

/**
 * Carries the receipt list screen and the card it shows to the card registration alert, which
 * opens the card ID/password entry for that card.
 */
public class CardRegistrationHolder {
    /**
     * Set once in the constructor; the alert reaches both the screen and the card through owner.
     */
    public final Owner owner;

    public CardRegistrationHolder(ReceiptListActivity activity, CardData data) {
        this.owner = new Owner(activity, data);
    }

    /** The screen that shows the alert and the card it was shown for. */
    public static class Owner {
        public final ReceiptListActivity activity;
        public final CardData data;

        public Owner(ReceiptListActivity activity, CardData data) {
            this.activity = activity;
            this.data = data;
        }
    }
}
