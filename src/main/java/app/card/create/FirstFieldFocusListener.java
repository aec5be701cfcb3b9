/*
 * Clears the activity's isDirty flag whenever this field gains or loses focus, so a pending
 * backspace confirmation never carries over between fields.
 */
package app.card.create;

import android.view.View;

import com.telvavia.bizplay.ui.card.create.CardRegisterActivity;

public class FirstFieldFocusListener implements View.OnFocusChangeListener {
    public final CardRegisterActivity activity;

    public FirstFieldFocusListener(CardRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.isDirty = false;
    }
}
