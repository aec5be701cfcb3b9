/*
 * Formats a row's amount field as the user types, caps it at the adapter's filterState.maxAmount,
 * and reports the value without commas to the adapter's changeListener under key "07" for its row
 * position. Only afterTextChanged does work: it detaches itself, rewrites the text and cursor,
 * checks the cap, notifies, then reattaches.
 */
package app.receipt.detail.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.comm.alert.DialogButtonListener;

import app.util.dialog.AlertDialogHolder;

import common.build.outline.support.OutlineSupport;
import app.cache.StateStore;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.alert.DlgAlert;
import com.brilalin.sws.pref.PreferenceDelegator;

public class AmountTextWatcher implements TextWatcher {
    public final EditText editor;
    public final ReceiptDetailAdapter owner;
    public final int position;

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public AmountTextWatcher(ReceiptDetailAdapter receiptDetailAdapter, EditText editText, int i) {
        this.owner = receiptDetailAdapter;
        this.editor = editText;
        this.position = i;
    }

    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // Detaching stops editable.replace and the setText reset below from calling this method
        // again; the watcher is reattached at the end even when parsing fails.
        this.editor.removeTextChangedListener(this);
        try {
            // With NATION_CD "704", dots are stripped before formatPlainAmount; otherwise
            // formatAmount gets the raw text plus a flag that is true when APV_CAN_YN equals "B"
            // in any case.
            boolean equals = PreferenceDelegator.getInstance(this.owner.context).getString("NATION_CD").equals("704");
            String formatAmount = equals ? AlertDialogHolder.formatPlainAmount(text.replace(".", "")) : AlertDialogHolder.formatAmount(text, "B".equalsIgnoreCase(StateStore.getInstance().getString("APV_CAN_YN")));
            int selectionEnd = this.editor.getSelectionEnd();
            editable.replace(0, text.length(), formatAmount);
            // Moves the cursor by the change in length, floored at 0: a cursor at 5 in a
            // five-character text that formats to six characters ends at 5 + 6 - 5 = 6.
            int length = selectionEnd + formatAmount.length();
            int length2 = length - text.length();
            if (length2 <= 0) {
                length2 = 0;
            }
            this.editor.setSelection(length2);
            double parseDouble = Double.parseDouble(this.owner.filterState.maxAmount);
            // Strips the separator of the current mode so the text parses as a number; an empty
            // field counts as "0".
            String str = "0";
            if (equals) {
                if (!editable.toString().replace(".", "").equals("")) {
                    str = editable.toString().replace(".", "");
                }
            } else if (!editable.toString().replace(",", "").equals("")) {
                str = editable.toString().replace(",", "");
            }
            // Reset to the maximum when the entered amount exceeds it.
            if (Math.abs(Double.parseDouble(str)) > Math.abs(parseDouble)) {
                AlertDialogHolder.showAlert(this.owner.context, this.owner.context.getString(R.string.popup_18), this.owner.context.getString(R.string.alert_01), new DialogButtonListener() {
                    @Override
                    public void onButtonClick(int i, DlgAlert.DIALOG_BTN dialog_btn) {
                    }
                }, true);
                this.editor.setText(AlertDialogHolder.formatDisplayAmount(this.owner.filterState.maxAmount));
                OutlineSupport.hideKeyboard(this.editor);
            }
        } catch (Exception e) {
            // Any failure, such as a non-numeric maxAmount or text, is only printed; the row is
            // still reported and the watcher reattached.
            e.printStackTrace();
        }
        this.owner.changeListener.onItemChanged("07", this.editor.getText().toString().replace(",", ""), this.position);
        this.editor.addTextChangedListener(this);
    }
}
