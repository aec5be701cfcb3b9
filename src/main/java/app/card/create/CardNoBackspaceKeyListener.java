/*
 * Handles backspace key-downs in a card-number field so that deleting past its start hands focus
 * and the keyboard to nextField. It uses the activity's isDirty flag to demand a second press
 * while the field still holds text. Key-ups and other keys return false and are left to the field.
 */
package app.card.create;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import app.util.KeyboardUtil;

import com.telvavia.bizplay.ui.card.create.CardRegisterActivity;

public class CardNoBackspaceKeyListener implements View.OnKeyListener {
    public final CardRegisterActivity activity;
    public final EditText currentField;
    public final EditText nextField;
    public CardNoBackspaceKeyListener(CardRegisterActivity activity, EditText currentField, EditText nextField) {
        this.activity = activity;
        this.currentField = currentField;
        this.nextField = nextField;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            // An empty field with the cursor at 0 moves focus at once; returning false leaves the
            // event unconsumed.
            if (currentField.getText().length() == 0 && currentField.getSelectionStart() == 0) {
                KeyboardUtil.showKeyboard(nextField);
                nextField.requestFocus();
            } else if(currentField.getSelectionStart() == 1){
                activity.isDirty = false;
            } else if (currentField.getSelectionStart() == 0) {
                if(activity.isDirty){
                    KeyboardUtil.showKeyboard(nextField);
                    nextField.requestFocus();
                }else {
                    currentField.requestFocus();
                    currentField.setSelection(0);
                    activity.isDirty = true;
                }
                return true;
            }
            //KEYCODE_DEL
        } else {
            currentField.getSelectionEnd();
        }

        return false;
    }

}
