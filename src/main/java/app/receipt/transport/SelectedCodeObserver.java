/*
 * Shows an emitted amount code in calculatedAmountText, stores it as calculatedAmount, and sends
 * the result of subtracting the current baseAmount from it back to transportViewModel.
 */
package app.receipt.transport;

import b.h.l.f_2;
import androidx.lifecycle.Observer;
import com.telvavia.bizplay.ui.receipt.transport.ReceiptTransportActivity;

public class SelectedCodeObserver implements Observer {
    public final ReceiptTransportActivity activity;

    public SelectedCodeObserver(ReceiptTransportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        String code = (String) o;
        activity.transportBinding.calculatedAmountText.setText(f_2.l(code));
        // Stored before the subtraction so that AmountTextWatcher2 later subtracts from this same
        // value.
        activity.calculatedAmount = code;
        activity.transportViewModel.setSelectedCode(ReceiptTransportActivity.subtractAmounts(activity, code, activity.baseAmount));
    }
}
