/*
 * Opens the start-date screen on click, passing the card number currently held in the activity's
 * view model inside a CardData bundle.
 */
package corporation.card.listeners;

import android.content.Intent;
import android.view.View;

import app.form.state.CardData;

import com.telvavia.bizplay.ui.card.card_registration.apply_card.StartDateApplyCardActivity;
import com.telvavia.bizplay.ui.card.card_registration.corporation_card.CorporationCardActivity;

public class StartDateClickListener implements View.OnClickListener {
    public final CorporationCardActivity activity;

    public StartDateClickListener(CorporationCardActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, StartDateApplyCardActivity.class);
        CardData appCard = new CardData(activity);
        // The value is read at click time, and it is null if no number has been set yet.
        appCard.cardInfo.setCardNo(activity.viewModel5.cardNumber.getValue());
        // Only the bundle's extras are copied into the intent, so StartDateApplyCardActivity
        // receives the card number as extras.
        intent.putExtras(appCard.bundle);
        activity.startActivity(intent);
    }
}
