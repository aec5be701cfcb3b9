/*
 * Routes toolbar taps by slot. Slot 0 closes the activity. In slot 1, only a view with id 1 opens
 * a menu, built with dpToPx(189) and dpToPx(52) from the view model. Its a calls pass the view
 * model's menu margin, the color_3e4449, color_ff4c4f and color_f3f3f3 colors, the tapped view and
 * dpToPx(13), and its selections go to a new ReceiptMenuItemHandler. Other slots and view ids do
 * nothing.
 */
package app.receipt.detail.ui;

import android.view.View;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;
import com.brilalin.sws.ui.FlexibleMenu;
import com.brilalin.sws.ui.FlexibleToolBar;

public class ReceiptToolBarHandler implements FlexibleToolBar.c_2 {
    public final ReceiptDetailActivity activity;

    public ReceiptToolBarHandler(ReceiptDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position, View view) {
        switch (position) {
            case 0:
                activity.finish();
                break;
            case 1:
                switch (view.getId()) {
                    case 1:
                        FlexibleMenu menu = new FlexibleMenu(activity, 0,
                                activity.viewModel.dpToPx(189), activity.viewModel.dpToPx(52), 0);
                        menu.a(30, 0, 0, 0);
                        menu.a(activity.viewModel.getMenuMargin(), 15, R.color.color_3e4449, R.color.color_ff4c4f, R.color.color_f3f3f3, true);
                        menu.a(0, 3, view, 0, activity.viewModel.dpToPx(13));
                        menu.a(new ReceiptMenuItemHandler(activity));
                        break;
                }
                break;
        }
    }
}
