/*
 * Forwards the confirm click directly to EditCardViewModel.saveCard, which sends the edited card
 * to the server; the clicked view is not used.
 */
package app.ui.card.editcard;

import android.view.View;

import com.telvavia.bizplay.ui.card.card_registration.edit_card.EditCardActivity;

public class EditCardRegisterClickListener implements View.OnClickListener {
    public final EditCardActivity activity;

    public EditCardRegisterClickListener(EditCardActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.editCardViewModel.saveCard();
    }

}
