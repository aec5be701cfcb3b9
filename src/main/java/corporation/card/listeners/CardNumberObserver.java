/*
 * Enables the activity's confirm button only while the observed card number is non-empty and at
 * least 14 characters long.
 */
package corporation.card.listeners;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.card.card_registration.corporation_card.CorporationCardActivity;

public class CardNumberObserver implements Observer {
    public final CorporationCardActivity activity;

    public CardNumberObserver(CorporationCardActivity a) {
        activity = a;
    }

    @Override
    public void onChanged(Object o) {
        String cardNumber = (String) o;
        // TextUtils.isEmpty also treats null as empty. For example, 13 characters leave the button
        // disabled and 14 enable it.
        activity.binding6.confirmButton.setEnabled(!TextUtils.isEmpty(cardNumber) && cardNumber.length() >= 14);
    }
}
