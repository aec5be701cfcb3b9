/*
 * Shows a newly emitted amount string in totalAmountText using the comm_currency format, and keeps
 * the raw string in the activity's totalAmount.
 */
package app.receipt.transport;

import b.h.l.f_2;
import androidx.lifecycle.Observer;
import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.transport.ReceiptTransportActivity;

public class CurrencyObserver implements Observer {
    public final ReceiptTransportActivity activity;

    public CurrencyObserver(ReceiptTransportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        String selectedCurrency = (String) o;
        // Stores the unformatted value; only the text shown on screen goes through f_2.l.
        activity.totalAmount = selectedCurrency;
        activity.transportBinding.totalAmountText.setText(String.format(activity.getString(R.string.comm_currency), f_2.l(selectedCurrency)));
    }
}
