/*
 * Watches the error LiveData and enables the activity's confirm button when a pair arrives with an
 * empty title and subtitle ENABLE_BUTTON; any other pair leaves the button as it is, and nothing
 * here disables it.
 */
package app.receipt.biztrip.singleselect;

import androidx.lifecycle.Observer;

import app.model.receipt.TextPair;

import com.telvavia.bizplay.ui.receipt.biztrip.create.item.BizTripSingleSelectActivity;

public class SingleSelectEnableObserver implements Observer {
    public final BizTripSingleSelectActivity activity;

    public SingleSelectEnableObserver(BizTripSingleSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        TextPair pair = (TextPair) o;
        if (pair.title.equals("") && pair.subtitle.equals("ENABLE_BUTTON")) {
            activity.activityBinding.confirmButton.setEnabled(true);
        }
    }
}
