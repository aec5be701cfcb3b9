/*
 * A click listener that passes its owner's activity to ReceiptDetailActivity.showActions,
 * whichever view was clicked.
 */
package app.receipt.detail.ui;

import android.view.View;

import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;

public class ReceiptActionClickListener implements View.OnClickListener {
    public final ReceiptDetailViewUpdater owner;
    public ReceiptActionClickListener(ReceiptDetailViewUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ReceiptDetailActivity.showActions(owner.activity);
    }

}
