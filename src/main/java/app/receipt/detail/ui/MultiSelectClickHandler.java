/*
 * Links the multi-select screen back to the receipt detail row listener that opened it, holding
 * only that reference.
 */
package app.receipt.detail.ui;

import com.telvavia.bizplay.ui.receipt.detail.multi.MultiSelectActivity;

/**
 * Caller handle given to the multi-select screen by a receipt detail row; on confirm the selected
 * receipts are written back to the detail screen reached through outer.owner.activity.
 */
public class MultiSelectClickHandler implements MultiSelectActivity.MultiSelectHolder {
    /**
     * Set once in the constructor; the way back to the detail screen runs through this listener.
     */
    public final ReceiptDetailItemClickListener outer;

    public MultiSelectClickHandler(ReceiptDetailItemClickListener outer) {
        this.outer = outer;
    }
}
