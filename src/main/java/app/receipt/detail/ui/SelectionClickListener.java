/*
 * Opens the account picker for one row when its field is clicked: it clears the field's focus,
 * then passes true and the row position to the adapter's pickerListener.
 */
package app.receipt.detail.ui;

import android.view.View;
import android.widget.EditText;

public class SelectionClickListener implements View.OnClickListener {
    public final EditText editor;
    public final ReceiptDetailAdapter owner;
    public final int position;

    public SelectionClickListener(ReceiptDetailAdapter receiptDetailAdapter, EditText editText, int i) {
        this.owner = receiptDetailAdapter;
        this.editor = editText;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.editor.clearFocus();
        this.owner.pickerListener.showAccountPicker(true, this.position);
    }
}
