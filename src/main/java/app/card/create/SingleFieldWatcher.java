/*
 * Caps a single card-number field at four characters, and while the cursor is not at position
 * four, keeps focus and the soft keyboard on that field. It has no following field, so it never
 * moves focus elsewhere.
 */
package app.card.create;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.util.KeyboardUtil;

import com.telvavia.bizplay.ui.card.create.CardRegisterActivity;

public class SingleFieldWatcher implements TextWatcher {
    public final EditText field;
    public SingleFieldWatcher(CardRegisterActivity activity, EditText currentField) {
        this.field = currentField;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {

        if (editable.length() > 4) {
            // Deletes the character before the cursor: "12345" with the cursor at 5 becomes
            // "1234". The edit runs this callback again at length four.
            editable.delete(field.getSelectionStart() - 1, field.getSelectionStart());
            return;
        }

        // Any length up to four reaches here; a cursor at index four, the end of a full field,
        // leaves focus untouched.
        if (field.getSelectionStart() != 4) {
            field.requestFocus();
            KeyboardUtil.showKeyboard(field);
        }
    }
}
