/*
 * Reacts to the edit screen's save flag: true makes the activity post status "0", and false does
 * nothing.
 */
package app.ui.card.editcard;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.card.card_registration.edit_card.EditCardActivity;

public class EditCardFlagObserver implements Observer {
    public final EditCardActivity activity;

    public EditCardFlagObserver(EditCardActivity activity){
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        boolean s = (Boolean)value;
        if(s) EditCardActivity.setStatusMessage(activity, "0");
    }

}
