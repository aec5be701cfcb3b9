/*
 * Moves on from the card screen when Next is tapped, but only when a company name is shown and the
 * activity reports a valid card number. The label's tag decides where to go: "Y" in any case opens
 * the receipt-collection choice, and any other value opens the ID/password input. Both screens get
 * cardFieldHelper's bundle.
 */
package app.card.registration.personal.listener;

import android.content.Intent;
import android.view.View;

import com.telvavia.bizplay.ui.card.card_registration.personal_card.InputCardIDPwdActivity;
import com.telvavia.bizplay.ui.card.card_registration.personal_card.PersonalCardActivity;
import com.telvavia.bizplay.ui.kakaopay.ChooseReceiptCollectionTypeActivity;

/**
 * 다음 버튼 클릭 리스너 클래스
 */
public class CardNextClickListener implements View.OnClickListener {
    public final PersonalCardActivity activity;

    public CardNextClickListener(PersonalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no company name shown, the tap does nothing.
        if ( ! activity.contentBinding.cardCorpNameText.getText().toString().isEmpty()) {
            if (activity.hasValidCardNumber()) { // 카드번호 유효성 체크
                Intent intent;
                if (activity.contentBinding.cardCorpNameText.getTag().toString().equalsIgnoreCase("Y")) {
                    intent = new Intent(activity, ChooseReceiptCollectionTypeActivity.class);
                    intent.putExtras(activity.cardFieldHelper.bundle);
                } else {
                    intent = new Intent(activity, InputCardIDPwdActivity.class);
                    intent.putExtras(activity.cardFieldHelper.bundle);
                }
                activity.startActivity(intent);
            }
        }
    }
}
