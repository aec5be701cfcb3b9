/*
 * Holds the detail activity as a ReceiptViewListener, which declares no methods, so it handles
 * nothing.
 */
package app.receipt.detail.ui;

import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;

public class ReceiptViewHandler implements ReceiptDetailAdapter.ReceiptViewListener {
    public final ReceiptDetailActivity activity;

    public ReceiptViewHandler(ReceiptDetailActivity activity) {
        this.activity = activity;
    }

}
