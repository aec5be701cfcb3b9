/*
 * Observer that writes a date string into the activity's dateText, formatted by
 * DateFormats.formatDashDate, or the card_register_008 hint when the string is empty.
 */
package app.card.registration;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.ui.DateFormats;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.card.card_registration.apply_card.ApplyCardActivity;

public class ApplyCardHintObserver implements Observer {

    public final ApplyCardActivity activity;

    public ApplyCardHintObserver(ApplyCardActivity simplePayChargeActivity) {
        this.activity = simplePayChargeActivity;
    }

    @Override
    public void onChanged(Object value) {
        String text = (String) value;
        // TextUtils.isEmpty treats null and "" alike, so a cleared value and a never-set one both
        // show the hint.
        if (!TextUtils.isEmpty(text)) {
            //일자
            activity.mBinding.dateText.setText(DateFormats.formatDashDate(text));
        } else {
            //안내문
            activity.mBinding.dateText.setText(activity.getString(R.string.card_register_008));
        }
    }

}
