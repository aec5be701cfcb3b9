/*
 * Handles the delete key for a card-number field. It moves focus to secondField when the field is
 * empty, or on the second delete at cursor position zero; the first such press only sets the
 * activity's numberConfirmed flag. That flag is shared with the focus-reset listeners, which clear
 * it.
 */
package app.card.registration.personal.listener;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import c.b.a.a.a_2;
import com.telvavia.bizplay.ui.card.card_registration.personal_card.PersonalCardActivity;

/**
 * 백스페이스 키 리스너 클래스
 */
public class FirstFieldBackspaceListener implements View.OnKeyListener {
    public final PersonalCardActivity activity;
    public final EditText firstField;
    public final EditText secondField;

    public FirstFieldBackspaceListener(PersonalCardActivity activity, EditText firstField, EditText secondField) {
        this.activity = activity;
        this.firstField = firstField;
        this.secondField = secondField;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only DEL key-down is acted on; the key-up and other keys fall through to false.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            // An empty field with the cursor at 0 hands focus over at once.
            if (firstField.getText().length() == 0 && firstField.getSelectionStart() == 0) {
                a_2.a(secondField);
                secondField.requestFocus();
            } else if (firstField.getSelectionStart() == 1) {
                // The default delete here removes the first character, so the flag is cleared and
                // the next press at 0 starts the two-step sequence again.
                activity.numberConfirmed = false;
            } else if (firstField.getSelectionStart() == 0) {
                // With text present and the cursor at 0, the first press sets the flag and keeps
                // the cursor at 0; the second press moves focus.
                if (activity.numberConfirmed) {
                    a_2.a(secondField);
                    secondField.requestFocus();
                } else {
                    firstField.requestFocus();
                    firstField.setSelection(0);
                    activity.numberConfirmed = true;
                }
                // Returning true consumes the key in both cases at position 0.
                return true;
            }
        }
        return false;
    }
}
