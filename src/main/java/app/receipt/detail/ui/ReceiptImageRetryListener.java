/*
 * On click, shows the header image view again and hides its retry view; it starts no new load
 * itself.
 */
package app.receipt.detail.ui;

import android.view.View;

public class ReceiptImageRetryListener implements View.OnClickListener{
    public final ReceiptDetailViewUpdater owner;
    public ReceiptImageRetryListener(ReceiptDetailViewUpdater owner){
        this.owner = owner;

    }

    @Override
    public void onClick(View view) {
        owner.activity.binding.imageSection.imageView.setVisibility(View.VISIBLE);
        owner.activity.binding.imageSection.retryView.setVisibility(View.GONE);

    }
}
