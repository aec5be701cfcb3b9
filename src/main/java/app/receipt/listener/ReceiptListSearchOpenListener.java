/*
 * Click listener that opens the receipt search screen from the receipt list with a plain
 * startActivity, so no result is routed back to the list activity.
 */
package app.receipt.listener;

import android.content.Intent;
import android.view.View;

import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptSearchActivity;

public class ReceiptListSearchOpenListener implements View.OnClickListener {

    public final ReceiptListActivity activity;

    public ReceiptListSearchOpenListener(ReceiptListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ReceiptSearchActivity.class));
    }
}
