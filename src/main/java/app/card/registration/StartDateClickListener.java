/*
 * Click handler on the start-date screen that opens ApplyCardActivity, passing along every extra
 * held in the bundle of the activity's cardInfo.
 */
package app.card.registration;

import android.content.Intent;
import android.view.View;

import com.telvavia.bizplay.ui.card.card_registration.apply_card.ApplyCardActivity;
import com.telvavia.bizplay.ui.card.card_registration.apply_card.StartDateApplyCardActivity;

public class StartDateClickListener implements View.OnClickListener {
    public final StartDateApplyCardActivity activity;

    public StartDateClickListener(StartDateApplyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    	Intent intent = new Intent(activity, ApplyCardActivity.class);
    	intent.putExtras(activity.cardInfo.bundle);
		activity.startActivity(intent);
    }

}
