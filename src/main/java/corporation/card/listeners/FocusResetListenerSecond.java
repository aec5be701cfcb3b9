/*
 * Sets the activity's scanPending flag to false on any focus change of its view, so the next
 * delete press at a segment start again counts as the first.
 */
package corporation.card.listeners;

import android.view.View;

import com.telvavia.bizplay.ui.card.card_registration.corporation_card.CorporationCardActivity;

public class FocusResetListenerSecond implements View.OnFocusChangeListener {

    public final CorporationCardActivity activity;

    public FocusResetListenerSecond(CorporationCardActivity a) {
        activity = a;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.scanPending = false;
    }
}
