/*
 * Reports a row's remark text to the adapter's changeListener under key "26" after every edit,
 * along with the row position.
 */
package app.receipt.detail.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class RemarkTextWatcher implements TextWatcher {
    public final EditText editor;
    public final ReceiptDetailAdapter owner;
    public final int position;

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public RemarkTextWatcher(ReceiptDetailAdapter receiptDetailAdapter, EditText editText, int i) {
        this.owner = receiptDetailAdapter;
        this.editor = editText;
        this.position = i;
    }

    public void afterTextChanged(Editable editable) {
        // The text is sent exactly as typed, so unlike the amount watcher this one never edits the
        // field and never needs to detach itself.
        this.owner.changeListener.onItemChanged("26", this.editor.getText().toString(), this.position);
    }
}
