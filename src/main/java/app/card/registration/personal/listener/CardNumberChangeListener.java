/*
 * Observes the card number and shows its last four characters. It also stores the number under
 * CARD_NO in the bundle reached through cardData.outer, then refreshes the submit buttons.
 */
package app.card.registration.personal.listener;

import androidx.lifecycle.Observer;
import com.telvavia.bizplay.ui.card.card_registration.personal_card.PersonalCardActivity;

/**
 * 카드번호 변경 리스너 클래스
 */
public class CardNumberChangeListener implements Observer {
    public final PersonalCardActivity activity;

    public CardNumberChangeListener(PersonalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        String cardNumber = (String) value;
        // A null number, or one of four or fewer characters, shows an empty string. For example,
        // "1234567890123456" has length 16, so substring(12) shows "3456".
        activity.contentBinding.cardNumberLastDigits.setText((cardNumber != null && cardNumber.length() > 4) ? cardNumber.substring(cardNumber.length() - 4) : "");
        activity.cardFieldHelper.cardData.outer.bundle.putString("CARD_NO", cardNumber);
        PersonalCardActivity.updateSubmitButtons(activity);
    }
}
