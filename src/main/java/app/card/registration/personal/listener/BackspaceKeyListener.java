/*
 * Handles the delete key on a card-number field and moves focus to secondField when the field is
 * empty, or on the second delete pressed with the cursor at its start. The first such press only
 * sets the activity's numberConfirmed flag. The focus-reset listeners clear that flag, so every
 * new focus needs a fresh arming press.
 */
package app.card.registration.personal.listener;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import c.b.a.a.a_2;
import com.telvavia.bizplay.ui.card.card_registration.personal_card.PersonalCardActivity;

/**
 * 역삭제 키 리스너 클래스
 */
public class BackspaceKeyListener implements View.OnKeyListener {
    public final PersonalCardActivity activity;
    public final EditText firstField;
    public final EditText secondField;

    public BackspaceKeyListener(PersonalCardActivity activity, EditText firstField, EditText secondField) {
        this.activity = activity;
        this.firstField = firstField;
        this.secondField = secondField;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the key-down of DEL is handled, so the matching key-up cannot cause a second jump.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            // An empty field with the cursor at 0 hands off at once, with no arming step.
            if (firstField.getText().length() == 0 && firstField.getSelectionStart() == 0) {
                a_2.a(secondField);
                secondField.requestFocus();
            } else if (firstField.getSelectionStart() == 1) {
                // The default delete then removes the first character and leaves the cursor at 0,
                // so the flag is cleared and the next press at 0 only arms it.
                activity.numberConfirmed = false;
            } else if (firstField.getSelectionStart() == 0) {
                if (activity.numberConfirmed) {
                    a_2.a(secondField);
                    secondField.requestFocus();
                } else {
                    firstField.requestFocus();
                    firstField.setSelection(0);
                    activity.numberConfirmed = true;
                }
                // Returning true consumes the key, so the field does no further delete handling at
                // position 0.
                return true;
            }
        } else {
            firstField.getSelectionEnd();
        }
        return false;
    }
}
