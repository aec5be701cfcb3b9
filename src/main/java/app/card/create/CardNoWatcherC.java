/*
 * Holds a card-number field to four characters, and on the fourth character with the cursor at the
 * end, moves focus and the keyboard to nextField; otherwise the keyboard stays on this field.
 */
package app.card.create;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.util.KeyboardUtil;

import com.telvavia.bizplay.ui.card.create.CardRegisterActivity;

public class CardNoWatcherC implements TextWatcher {
    public final EditText currentField;
    public final EditText nextField;

    public CardNoWatcherC(CardRegisterActivity activity, EditText currentField, EditText nextField) {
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
        // No action below four characters.
        if (editable.length() < 4) return;

        if (editable.length() > 4) {
            // Removes the character just before the cursor: "1234" with a 7 typed at position 1
            // becomes "17234", the cursor is at 2, and delete(1, 2) gives "1234" back. This delete
            // triggers the callback again at length four.
            editable.delete(currentField.getSelectionStart() - 1, currentField.getSelectionStart());
            return;
        }

        // Only a cursor at index four, the end of a full field, advances; a full field being
        // edited keeps focus.
        if (currentField.getSelectionStart() == 4) {
            nextField.requestFocus();
            KeyboardUtil.showKeyboard(nextField);
        } else {
            currentField.requestFocus();
            KeyboardUtil.showKeyboard(currentField);
        }
    }
}
