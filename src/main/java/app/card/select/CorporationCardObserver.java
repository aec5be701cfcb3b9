/*
 * Turns the card-number tag posted from the corporate-card screen into navigation. It records the
 * tag on the activity, selects the matching button and deselects the other, and opens the next
 * screen. An unknown number leads to the start-date application screen with a CardData bundle
 * whose card number is set empty. A known number opens the corporate card entry screen.
 */
package app.card.select;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.form.state.CardData;

import com.telvavia.bizplay.ui.card.card_registration.apply_card.StartDateApplyCardActivity;
import com.telvavia.bizplay.ui.card.card_registration.corporation_card.CorporationCardActivity;
import com.telvavia.bizplay.ui.card.card_registration.select_card.SelectCorporationCardActivity;

public class CorporationCardObserver implements Observer {
    public final SelectCorporationCardActivity activity;

    public CorporationCardObserver(SelectCorporationCardActivity activity){
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // The value must be a String; a null that reaches the switch throws NullPointerException.
        String cardNoType = (String) value;
        // The tag is stored before the switch, so even tags that open nothing are recorded.
        SelectCorporationCardActivity.setCardNumberType(activity, cardNoType);
        // Starts as an empty intent; the default case returns before any activity is started.
        Intent intent = new Intent();
        switch (cardNoType){
            case "UNKNOWN_CARD_NUMBER":
                activity.binding.unknownCardButton.setSelected(true);
                activity.binding.knownCardButton.setSelected(false);
                intent = new Intent(activity, StartDateApplyCardActivity.class);
                // CardData is built from the activity and given an empty card number before being
                // passed along as extras.
                CardData cardData = new CardData(activity);
                cardData.setCardNo("");
                intent.putExtras(cardData.bundle);
                break;
            case "KNOWN_CARD_NUMBER":
                activity.binding.knownCardButton.setSelected(true);
                activity.binding.unknownCardButton.setSelected(false);
                intent = new Intent(activity, CorporationCardActivity.class);
                break;
            // Other tags, such as the card-type tags on the same LiveData, return here without
            // starting anything.
            default:
                return;
        }
        activity.startActivity(intent);
    }
}
