/*
 * Reacts to Enter, Done or Next from the keyboard by clicking the card-number toggle, and also the
 * alias toggle while isAliasExpanded is false.
 */
package app.card.registration.personal.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telvavia.bizplay.ui.card.card_registration.personal_card.PersonalCardActivity;

/**
 * 에디터 액션 리스너 클래스
 */
public class CardEditorActionListener implements TextView.OnEditorActionListener {
    public final PersonalCardActivity activity;

    public CardEditorActionListener(PersonalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The event is null for plain IME actions, so its key code is read only after a null
        // check.
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_NEXT)) {
            activity.contentBinding.cardNumberToggle.performClick();
            if ( ! activity.isAliasExpanded) activity.contentBinding.aliasToggle.performClick();
        }
        return false;
    }
}
