/*
 * A Runnable that calls ReceiptDetailActivity.refreshPage with its owner's activity, so the page
 * refresh can run as a task.
 */
package app.receipt.detail.ui;

import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;

public class ReceiptRefreshTask implements Runnable{
    public final ReceiptDetailViewUpdater owner;

    public ReceiptRefreshTask(ReceiptDetailViewUpdater owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        ReceiptDetailActivity.refreshPage(owner.activity);
    }
}
