package modules.core.app.ui.card.registration.edit;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.telvavia.bizplay.ui.card.card_registration.edit_card.EditCardActivity;

/**
 * Hands every change of the nickname field to the view model (its cardNickname is sent as
 * CARD_BYNM), whose observer enables saving while the name is not empty.
 */
public class EditCardTextWatcher implements TextWatcher {

    public final EditCardActivity activity;
    public final EditText field;

    public EditCardTextWatcher(EditCardActivity activity, EditText field) {
        this.activity = activity;
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.editCardViewModel.cardNickname.setValue(s.toString().trim());
    }
}
