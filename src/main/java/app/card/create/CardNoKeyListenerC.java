/*
 * Lets backspace on a card-number field carry focus to nextField when the cursor sits at the
 * start, guarded by the activity's isDirty flag so a field that still holds text needs two
 * presses. Non-DEL keys and key-ups fall through with false.
 */
package app.card.create;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import app.util.KeyboardUtil;

import com.telvavia.bizplay.ui.card.create.CardRegisterActivity;

public class CardNoKeyListenerC implements View.OnKeyListener {
    public final CardRegisterActivity activity;
    public final EditText currentField;
    public final EditText nextField;
    public CardNoKeyListenerC(CardRegisterActivity activity, EditText currentField, EditText nextField) {
        this.activity = activity;
        this.currentField = currentField;
        this.nextField = nextField;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The field is empty at position 0: jump to nextField immediately and leave the event
            // unconsumed.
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
        }

        return false;
    }
}
