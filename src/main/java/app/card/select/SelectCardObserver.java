/*
 * Turns the card-type tag posted by the view model into navigation. It records the tag on the
 * activity, toggles the corporation and personal buttons so only the chosen one is selected, and
 * starts either the corporate-card selection screen or the personal card screen.
 */
package app.card.select;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.card.card_registration.personal_card.PersonalCardActivity;
import com.telvavia.bizplay.ui.card.card_registration.select_card.SelectCardActivity;
import com.telvavia.bizplay.ui.card.card_registration.select_card.SelectCorporationCardActivity;

public class SelectCardObserver implements Observer {
    public final SelectCardActivity activity;

    public SelectCardObserver(SelectCardActivity activity){
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // A null value passes the cast, but the switch then throws NullPointerException.
        String cardType = (String) value;
        SelectCardActivity.setCardType(activity, cardType);
        Intent intent;
        switch (cardType){
            case "CORPORATION_CARD":
                activity.binding.corporationButton.setSelected(true);
                activity.binding.personalButton.setSelected(false);
                intent = new Intent(activity, SelectCorporationCardActivity.class);
                break;
            case "PERSONAL_CARD":
                activity.binding.personalButton.setSelected(true);
                activity.binding.corporationButton.setSelected(false);
                intent = new Intent(activity, PersonalCardActivity.class);
                break;

            // Any other tag, including the card-number tags, is recorded above but starts no
            // screen.
            default:
                return;
        }
        activity.startActivity(intent);
    }
}
