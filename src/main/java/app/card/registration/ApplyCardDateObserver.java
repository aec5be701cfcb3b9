/*
 * Observer that turns a date string into the activity's startDate Calendar, leaving the earlier
 * value in place whenever f_2.m returns null for the text.
 */
package app.card.registration;

import androidx.lifecycle.Observer;

import b.h.l.f_2;

import com.telvavia.bizplay.ui.card.card_registration.apply_card.ApplyCardActivity;

import java.util.Calendar;

public class ApplyCardDateObserver implements Observer {

    public final ApplyCardActivity activity;

    public ApplyCardDateObserver(ApplyCardActivity simplePayChargeActivity) {
        this.activity = simplePayChargeActivity;
    }

    @Override
    public void onChanged(Object value) {
        String text = (String) value;
        // only replace the selected date when the text parses
        if (f_2.m(text) != null) {
            // A new Calendar is made on each change, so a reference taken earlier keeps its old
            // time.
            activity.startDate = Calendar.getInstance();
            activity.startDate.setTime(f_2.m(text));
        }
    }
}
