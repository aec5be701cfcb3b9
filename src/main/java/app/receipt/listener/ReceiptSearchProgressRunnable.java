/*
 * Runnable that sets the search screen's bottom divider to visible when run; this code never hides
 * it.
 */
package app.receipt.listener;

import android.view.View;

import com.telvavia.bizplay.ui.receipt.list.ReceiptSearchActivity;

public class ReceiptSearchProgressRunnable implements Runnable {
    public final ReceiptSearchActivity activity;

    public ReceiptSearchProgressRunnable(ReceiptSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.searchBinding.bottomDivider.setVisibility(View.VISIBLE);
    }
};
