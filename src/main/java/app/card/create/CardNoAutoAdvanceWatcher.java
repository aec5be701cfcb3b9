/*
 * Caps one card-number field at four characters, and once it holds exactly four with the cursor at
 * the end, moves focus and the soft keyboard on to nextField; otherwise focus stays on this field.
 */
package app.card.create;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.util.KeyboardUtil;

import com.telvavia.bizplay.ui.card.create.CardRegisterActivity;

public class CardNoAutoAdvanceWatcher implements TextWatcher {
    public final EditText currentField;
    public final EditText nextField;

    public CardNoAutoAdvanceWatcher(CardRegisterActivity activity, EditText currentField, EditText nextField) {
        this.currentField = currentField;
        this.nextField = nextField;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Under four characters there is nothing to cap or advance, so the field is left alone.
        if (editable.length() < 4) return;

        if (editable.length() > 4) {
            // Removes the character before the cursor, normally the one just typed: "1234" with
            // the cursor at 2 plus a typed 5 gives "12534" with the cursor at 3, and delete(2, 3)
            // restores "1234". The delete runs this callback again at length four.
            editable.delete(currentField.getSelectionStart() - 1, currentField.getSelectionStart());
            return;
        }

        // A full field with the cursor inside it keeps focus, so editing one digit does not jump
        // ahead.
        if (currentField.getSelectionStart() == 4) {
            nextField.requestFocus();
            KeyboardUtil.showKeyboard(nextField);
        } else {
            currentField.requestFocus();
            KeyboardUtil.showKeyboard(currentField);
        }
    }
}
