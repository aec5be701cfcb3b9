/*
 * Reformats the base-amount field of ReceiptTransportActivity as the user types, and sends
 * subtractAmounts of the activity's calculatedAmount and the typed amount to
 * transportViewModel.setSelectedCode. Each edit passes through f_2.b and e_2.c before it is
 * written back.
 */
package app.receipt.transport;

import android.text.Editable;
import android.text.TextWatcher;

import b.h.l.f_2;
import c.b.a.a.a_2;
import c.e.b.u.e_2;
import com.telvavia.bizplay.ui.receipt.transport.ReceiptTransportActivity;

public class AmountTextWatcher2 implements TextWatcher {
    public final ReceiptTransportActivity activity;

    public AmountTextWatcher2(ReceiptTransportActivity activity) {
        this.activity = activity;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Captures the raw edited text first, because the replace call below uses its length as
        // the end of the range.
        activity.baseAmount = s.toString();
        // Detached while the text is rewritten, so that replace and setText do not call
        // afterTextChanged again on this watcher.
        activity.transportBinding.baseAmountEdit.removeTextChangedListener(this);

        String formattedAmount = f_2.b(activity.baseAmount, false);
        s.replace(0, activity.baseAmount.length(), formattedAmount);
        String rawAmount = s.toString().replaceAll(",", "");
        activity.baseAmount = s.toString();

        // Once the field is cleared, "0" stands in as the amount to subtract, so the view model
        // still gets a value.
        if (activity.baseAmount.length() == 0) {
            activity.transportBinding.baseAmountEdit.addTextChangedListener(this);
            activity.transportViewModel.setSelectedCode(ReceiptTransportActivity.subtractAmounts(activity, activity.calculatedAmount, "0"));
        } else {
            activity.transportBinding.baseAmountEdit.setText(e_2.c(activity.baseAmount));
            a_2.a(activity.transportBinding.baseAmountEdit);
            activity.transportViewModel.setSelectedCode(ReceiptTransportActivity.subtractAmounts(activity, activity.calculatedAmount, activity.baseAmount));
            // Reattached only after setText, so the programmatic change above does not loop back
            // into this method.
            activity.transportBinding.baseAmountEdit.addTextChangedListener(this);
        }
    }
}
