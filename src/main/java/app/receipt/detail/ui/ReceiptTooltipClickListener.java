/*
 * On click, shows a tooltip at the clicked view with the receipt_detail_60 message. The message,
 * the color_222222 text color, the color_f1f1f1 arrowColor, a 12 font size in the default
 * typeface, padding of 12 on each side and a 4.0 arrowSize go into TooltipConfig's positional
 * constructor. The remaining slots are 0, 20, false or null, and TooltipPopup.create gets 80 as
 * its last argument.
 */
package app.receipt.detail.ui;

import android.graphics.Typeface;
import android.view.View;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;

import app.view.TooltipConfig;
import app.view.TooltipPopup;

public class ReceiptTooltipClickListener implements View.OnClickListener {
    public final ReceiptDetailActivity activity;

    public ReceiptTooltipClickListener(ReceiptDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Typeface tooltipTypeface = Typeface.DEFAULT;
        String tooltipMessage = activity.getString(R.string.receipt_detail_60);
        int tooltipTextColor = activity.getResources().getColor(R.color.color_222222);
        int arrowColor = activity.getResources().getColor(R.color.color_f1f1f1);
        float tooltipFontSize = 12f;
        int paddingTop = 12;
        int paddingBottom = 12;
        int paddingLeft = 12;
        int paddingRight = 12;
        float arrowSize = 4.0F;

        // Arguments are matched by position, so swapping two of the same type, such as the four
        // paddings, still compiles but changes the tooltip.
        TooltipConfig tooltipConfig = new TooltipConfig(
                0,
                tooltipMessage,
                0,
                tooltipTextColor,
                tooltipFontSize,
                tooltipTypeface,
                0,
                0,
                arrowColor,
                paddingTop,
                paddingBottom,
                paddingLeft,
                paddingRight,
                arrowSize,
                20,
                false,
                false,
                false,
                false,
                null
        );
        
        TooltipPopup.create(activity, tooltipConfig, view, 80).show();
    }
}
