/*
 * Holds one card-number segment to four characters and moves focus once the segment is full. Each
 * accepted change saves the whole card number through the activity. Text is centred while the
 * field has text and left-aligned when it is empty.
 */
package app.card.registration.personal.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;

import c.b.a.a.a_2;
import com.telvavia.bizplay.ui.card.card_registration.personal_card.PersonalCardActivity;

/**
 * 4자리 입력 TextWatcher 클래스
 */
public class CardSegmentWatcher implements TextWatcher {
    public final PersonalCardActivity activity;
    public final EditText firstField;
    public final EditText secondField;

    public CardSegmentWatcher(PersonalCardActivity activity, EditText firstField, EditText secondField) {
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
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so an empty field uses 11dp and a filled one
        // 16dp.
        firstField.setTextSize(1, s.toString().isEmpty() ? 11 : 16);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() >= 4) {
            if (s.length() > 4) {
                // A fifth character is removed from just before the cursor. For example, typing x
                // at position 2 of "1234" gives "12x34" with the cursor at 3, and delete(2,3)
                // restores "1234". That delete runs this watcher again with four characters;
                // return stops the outer pass from saving too.
                s.delete(firstField.getSelectionStart() - 1, firstField.getSelectionStart());
                return;
            } else {
                // Four characters with the cursor before the end, as after an edit in the middle,
                // keep focus here; only a cursor at 4 moves on to secondField.
                if (firstField.getSelectionStart() != 4) {
                    firstField.requestFocus();
                    a_2.a(firstField);
                } else {
                    secondField.requestFocus();
                    a_2.a(secondField);
                }
            }
        }
        // The save runs for every length up to four, deletions included, so the stored number
        // follows the field.
        PersonalCardActivity.saveCardNumber(activity);
        firstField.setGravity(s.length() > 0 ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
    }
}
