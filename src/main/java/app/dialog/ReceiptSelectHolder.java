/*
 * Declares nothing besides the final reference to the SelectUseDialog it was made for.
 */
package app.dialog;

import app.card.receipt.ReceiptSelectAdapter;

/**
 * Selection listener of the usage list in SelectUseDialog: the adapter writes the tapped row into
 * the dialog it belongs to (outer).
 */
public class ReceiptSelectHolder implements ReceiptSelectAdapter.SelectListener {

    public final SelectUseDialog outer;

    public ReceiptSelectHolder(SelectUseDialog outer) {
        this.outer = outer;
    }
}
