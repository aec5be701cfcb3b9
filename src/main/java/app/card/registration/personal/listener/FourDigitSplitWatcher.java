/*
 * Limits a card-number field to four characters and moves to secondField once it holds four with
 * the cursor at the end. Each accepted change saves the whole card number through the activity.
 * Text size and gravity switch between empty and filled.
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
public class FourDigitSplitWatcher implements TextWatcher {
    public final PersonalCardActivity activity;
    public final EditText firstField;
    public final EditText secondField;

    public FourDigitSplitWatcher(PersonalCardActivity activity, EditText firstField, EditText secondField) {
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
        // Unit 1 is COMPLEX_UNIT_DIP, giving 11dp when empty and 16dp with text.
        firstField.setTextSize(1, s.toString().isEmpty() ? 11 : 16);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() >= 4) { // 4글자 이상 입력한 경우에(실제로는 4글자 입력시)
            if (s.length() > 4) { //  4글자 초과해서 입력한 경우에
                // For example, typing x at position 3 of "1234" gives "123x4" with the cursor at
                // 4, and delete(3,4) restores "1234". That delete runs this watcher again with
                // four characters, and return skips the save and gravity for the five-character
                // pass.
                s.delete(firstField.getSelectionStart() - 1, firstField.getSelectionStart());
                return;
            }
            if (firstField.getSelectionStart() != 4) { // 커서가 4가 아닌 경우에(4보다 작은 경우)
                firstField.requestFocus();
                a_2.a(firstField);
            } else { // 커서가 4인 경우에(4보다 작지 않은 경우)
                secondField.requestFocus();
                a_2.a(secondField);
            }
        }
        // The save also runs when text shrinks, so the stored number tracks deletions.
        PersonalCardActivity.saveCardNumber(activity);
        // Centred while the field has text; left-aligned and vertically centred when empty.
        firstField.setGravity(s.length() > 0 ? Gravity.CENTER : Gravity.START | Gravity.CENTER_VERTICAL);
    }
}
