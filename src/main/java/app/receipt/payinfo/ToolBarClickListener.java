/*
 * Closes the payment-info screen when the toolbar item at index 0 is tapped. Taps on any other
 * index are ignored, so they do nothing on this screen.
 */
package app.receipt.payinfo;

import android.view.View;

import com.telvavia.bizplay.ui.receipt.detail.pay_info.PaymentInfoActivity;
import com.brilalin.sws.ui.FlexibleToolBar.OnToolBarClickListener;

public class ToolBarClickListener implements OnToolBarClickListener {
    public final PaymentInfoActivity activity;

    public ToolBarClickListener(PaymentInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToolBarClick(int index, View view) {
        if (index == 0) {
            activity.finish();
        }
    }
}
