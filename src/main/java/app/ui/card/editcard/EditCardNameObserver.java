/*
 * Keeps the edit screen's confirm button enabled only while the observed nickname is non-empty; a
 * null or empty value disables it.
 */
package app.ui.card.editcard;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.card.card_registration.edit_card.EditCardActivity;

public class EditCardNameObserver implements Observer {
    public final EditCardActivity activity;

    public EditCardNameObserver(EditCardActivity activity){
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        String s = (String)value;
        activity.editCardBinding.confirmButton.setEnabled(!TextUtils.isEmpty(s));
    }

}
