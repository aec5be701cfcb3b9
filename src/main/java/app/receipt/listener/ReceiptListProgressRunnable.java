/*
 * Runnable that sets the receipt list activity's divider view to visible when run; this code never
 * hides it again.
 */
package app.receipt.listener;

import android.view.View;

import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;

public class ReceiptListProgressRunnable implements Runnable {
    public final ReceiptListActivity activity;

    public ReceiptListProgressRunnable(ReceiptListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.divider.setVisibility(View.VISIBLE);
    }
};
