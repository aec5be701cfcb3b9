/*
 * Shows a help tooltip with the receipt_detail_60 text, anchored to the clicked view, and posts an
 * ActionRunner that wraps that tooltip to the main looper to run ten seconds later.
 */
package app.receipt.detail.ui;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.view.ActionRunner;
import app.view.TooltipConfig;
import app.view.TooltipPopup;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;

public class HelpTooltipClickListener implements View.OnClickListener {

    public final ReceiptDetailActivity activity;

    public HelpTooltipClickListener(ReceiptDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Typeface tf = Typeface.DEFAULT;
        String msg = activity.getString(R.string.receipt_detail_60);

        int textColor = activity.getResources().getColor(R.color.color_222222);
        int backgroundColor = activity.getResources().getColor(R.color.color_f1f1f1);

        // Only the message and the two colors come from resources; every other config value is a
        // fixed literal.
        TooltipConfig config = new TooltipConfig(0, msg, 0, textColor, 12f, tf, 0, 0, backgroundColor, 12, 12, 12, 12, 4f, 55, false, false, false, false, null);
        TooltipPopup tooltip = TooltipPopup.create(activity, config, view, 80);
        tooltip.show();

        // 10초 뒤 실행
        Handler handler = new Handler(Looper.getMainLooper());
        // Each click builds its own popup and its own delayed runnable, so repeated taps schedule
        // one runner per tooltip shown.
        handler.postDelayed(new ActionRunner(tooltip), 10000L);
    }
}
