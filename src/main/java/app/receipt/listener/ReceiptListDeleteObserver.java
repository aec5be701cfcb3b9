/*
 * Observer of a delete outcome on the receipt list. It first dismisses the loading dialog. On
 * success it shows a done snackbar; on failure it passes three string resources and a confirm
 * listener to b.h.l.f_2.a.
 */
package app.receipt.listener;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;

public class ReceiptListDeleteObserver implements Observer {

    public final ReceiptListActivity activity;

    public ReceiptListDeleteObserver(ReceiptListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // The emitted value must be a non-null Boolean, because it is auto-unboxed in the test
        // below.
        Boolean success = (Boolean) o;
        activity.loadingDialog.dismiss();
        if (success) {
            ReceiptListActivity.showDoneSnackbar(activity, activity.getString(R.string.receipt_list_21));
        } else {
            b.h.l.f_2.a(activity, activity.getString(R.string.personal_card_16)
                    , activity.getString(R.string.personal_card_17)
                    , activity.getString(R.string.receipt_create_24)
                    , new ReceiptListDeleteConfirmListener(this));
        }
    }
}
