/*
 * Holds the detail activity as a ReceiptActionListener, an interface with no methods, so it
 * handles nothing.
 */
package app.receipt.detail.ui;

import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;

public class ReceiptActionHandler implements ReceiptDetailAdapter.ReceiptActionListener {
    public final ReceiptDetailActivity activity;

    public ReceiptActionHandler(ReceiptDetailActivity activity) {
        this.activity = activity;
    }

}
