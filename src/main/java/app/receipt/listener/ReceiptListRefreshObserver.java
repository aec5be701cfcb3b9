/*
 * Observer that acts only when the emitted flag is true: it resets the activity's filters and
 * requests an inquiry with true. A false value does nothing.
 */
package app.receipt.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;

public class ReceiptListRefreshObserver implements Observer {

    public final ReceiptListActivity activity;

    public ReceiptListRefreshObserver(ReceiptListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        boolean isLoadingMore = (Boolean) o;
        if (isLoadingMore) {
            ReceiptListActivity.resetFilters(activity);
            // Uses the same Y/N rule as the refresh listener: "Y" needs a visible radio group with
            // radio_document1 checked.
            activity.viewModel.requestInquiry(true, activity.radioGroup.getVisibility() == View.VISIBLE && activity.radioGroup.getCheckedRadioButtonId() == R.id.radio_document1 ? "Y" : "N");
        }
    }
}
