/*
 * Handles a card-number field whose every text change sends focus to secondField while that field
 * is still empty. After each change it sets alignment, holds the text to four characters, keeps
 * focus when the cursor is not at 4, and saves the card number. Unlike the other segment watchers,
 * it never moves focus forward when four characters are reached.
 */
package app.card.registration.personal.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;

import c.b.a.a.a_2;
import com.telvavia.bizplay.ui.card.card_registration.personal_card.PersonalCardActivity;

/**
 * 두번째 필드가 비어 있으면 그 필드로 포커스를 옮기는 TextWatcher 클래스
 */
public class ClearFocusWatcher implements TextWatcher {
    public final PersonalCardActivity activity;
    public final EditText firstField;
    public final EditText secondField;

    public ClearFocusWatcher(PersonalCardActivity activity, EditText firstField, EditText secondField) {
        this.activity = activity;
        this.firstField = firstField;
        this.secondField = secondField;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 사용되지 않음
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Unit 1 is COMPLEX_UNIT_DIP: 11dp when empty, 16dp with text.
        firstField.setTextSize(1, s.toString().isEmpty() ? 11 : 16);
        // This runs in onTextChanged, before afterTextChanged, so focus may already be on
        // secondField when the length limit below is applied.
        if (secondField.getText().toString().isEmpty()) {
            firstField.clearFocus();
            secondField.requestFocus();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Gravity is set before the length check, so it also applies on the pass that deletes the
        // extra character.
        firstField.setGravity(s.length() > 0 ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
        if (s.length() > 4) {
            // For example, "1234" with x typed at position 1 gives "1x234" with the cursor at 2,
            // and delete(1,2) restores "1234". That delete calls this watcher again, and return
            // skips the save on the five-character pass.
            s.delete(firstField.getSelectionStart() - 1, firstField.getSelectionStart());
            return;
        }
        // This runs for any length up to four, including empty, so focus returns here unless the
        // cursor is at 4.
        if (firstField.getSelectionStart() != 4) {
            firstField.requestFocus();
            a_2.a(firstField);
        }
        PersonalCardActivity.saveCardNumber(activity);
    }
}
