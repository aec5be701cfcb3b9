/*
 * Receives the card-company list from an observed LiveData and removes every entry with one fixed
 * code. The list is changed in place, so the object passed in loses those entries too. The rest
 * goes to the activity's adapter, and then the company toggle is clicked.
 */
package app.card.registration.personal.listener;

import app.card.CardCorpInfo;
import androidx.lifecycle.Observer;
import com.telvavia.bizplay.ui.card.card_registration.personal_card.PersonalCardActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 카드 리스트 필터 콜백 클래스
 */
public class CardListFilterCallback implements Observer {
    public final PersonalCardActivity activity;

    public CardListFilterCallback(PersonalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object list) {
        ArrayList<CardCorpInfo> list2 = (ArrayList<CardCorpInfo>) list;
        Iterator<CardCorpInfo> iterator = list2.iterator();
        while (iterator.hasNext()) {
            CardCorpInfo cardCorpInfo = iterator.next();
            if ("90000001".equalsIgnoreCase(cardCorpInfo.cardCorpCode)) {
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the loop.
                iterator.remove();
            }
        }

        activity.adapter.setCards(list2);
        activity.contentBinding.cardCorpToggle.performClick();
    }
}
