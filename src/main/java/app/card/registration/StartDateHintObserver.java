/*
 * Observer that shows a date string in the start-date screen's dateText, formatted with
 * DateFormats.formatDashDate or replaced by the card_register_008 hint when empty, and records the
 * string under CARD_START in a bundle reached through getCardInfo.
 */
package app.card.registration;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.ui.DateFormats;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.card.card_registration.apply_card.StartDateApplyCardActivity;

public class StartDateHintObserver implements Observer {

    public final StartDateApplyCardActivity activity;

    public StartDateHintObserver(StartDateApplyCardActivity simplePayChargeActivity) {
        this.activity = simplePayChargeActivity;
    }

    @Override
    public void onChanged(Object value) {
        String text = (String) value;
        if (!TextUtils.isEmpty(text)) {
            //일자
            activity.mBinding.dateText.setText(DateFormats.formatDashDate(text));
        } else {
            //안내문
            activity.mBinding.dateText.setText(activity.getString(R.string.card_register_008));
        }
        // Stores the raw text, not the formatted one, including a null or empty value.
        StartDateApplyCardActivity.getCardInfo(activity).holder.outer.bundle.putString("CARD_START", text);
    }

}
