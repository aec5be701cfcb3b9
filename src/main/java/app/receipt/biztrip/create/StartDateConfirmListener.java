/*
 * Confirm callback for a new start date. Only the right button applies it: the date is stored on
 * the activity, shown as yyyy-MM-dd in the default locale, and the date-dependent fields are reset
 * through resetDependentFields("DATE"). Any other button discards it.
 */
package app.receipt.biztrip.create;

import com.brilalin.sws.ui.DlgAlert;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StartDateConfirmListener implements DlgAlert.DialogButtonCallback {
    public final DateSelectedObserver outer;
    public final Date date;
    public StartDateConfirmListener(DateSelectedObserver outer, Date date) {
        this.outer = outer;
        this.date = date;
    }
    @Override
    public void onButtonClicked(int msgId, DlgAlert.DIALOG_BTN which) {
        if (which == DlgAlert.DIALOG_BTN.RIGHT_BTN) {
            outer.activity.startDate = date;
            outer.activity.binding.tvStartDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .format(outer.activity.startDate));
            outer.activity.resetDependentFields("DATE");
        }
    }
}
