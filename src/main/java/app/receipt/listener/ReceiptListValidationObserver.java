/*
 * Observer of a validation reply on the receipt list. It always dismisses the loading dialog. It
 * shows a done snackbar when the reply title is empty, and otherwise passes three string resources
 * and an EmptyAlertListener to b.h.l.f_2.a.
 */
package app.receipt.listener;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;

import app.model.receipt.TextPair;

public class ReceiptListValidationObserver implements Observer {

    public final ReceiptListActivity activity;

    public ReceiptListValidationObserver(ReceiptListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        TextPair reply = (TextPair) o;
        activity.loadingDialog.dismiss();
        // A null reply, or a reply whose subtitle equals one of the three listed codes, ends with
        // only the loading dialog dismissed.
        if (reply != null && reply.title.isEmpty()) {
            ReceiptListActivity.showDoneSnackbar(activity, activity.getString(R.string.receipt_list_21));
        } else if (reply != null && !reply.subtitle.equals("BPCD_MBL_P008") && !reply.subtitle.equals("BPCD_MBL_C010") && !reply.subtitle.equals("BPCD_MBL_C011")) {
            b.h.l.f_2.a(activity, activity.getString(R.string.personal_card_16)
                    , activity.getString(R.string.personal_card_17)
                    , activity.getString(R.string.alert_01)
                    , new EmptyAlertListener(this));
        }
    }
}
