/*
 * On Enter, Done or Next, and only when the editText passed in has text, it clicks the card-number
 * toggle. It also clicks the alias toggle while the alias section is not expanded.
 */
package app.card.registration.personal.listener;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.telvavia.bizplay.ui.card.card_registration.personal_card.PersonalCardActivity;

/**
 * 입력 필드 에디터 액션 리스너 클래스
 */
public class PinEditorListener implements TextView.OnEditorActionListener {
    public final PersonalCardActivity activity;
    public final EditText editText;

    public PinEditorListener(PersonalCardActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A null event is possible for IME actions, so the key-code check is guarded.
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || (actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_NEXT)) {
            // The field given at construction decides, not v; an empty field leaves the toggles
            // alone.
            if (!TextUtils.isEmpty(editText.getText().toString())) {
                activity.contentBinding.cardNumberToggle.performClick();
                if (!activity.isAliasExpanded) activity.contentBinding.aliasToggle.performClick();
            }
        }
        // Returning false leaves the action to the default handling as well.
        return false;
    }
}
