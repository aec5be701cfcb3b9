/*
 * Confirm callback for a new end date. Only the right button applies it: the date is stored on the
 * activity, shown as yyyy-MM-dd, and the activity resets its date-dependent fields. Any other
 * button leaves everything unchanged.
 */
package app.receipt.biztrip.create;

import com.brilalin.sws.ui.DlgAlert;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EndDateConfirmListener implements DlgAlert.DialogButtonCallback {
    public final DateSelectedObserver outer;
    public final Date date;
    public EndDateConfirmListener(DateSelectedObserver outer, Date date) {
        this.outer = outer;
        this.date = date;
    }
    @Override
    public void onButtonClicked(int msgId, DlgAlert.DIALOG_BTN which) {
        if (which == DlgAlert.DIALOG_BTN.RIGHT_BTN) {
            outer.activity.endDate = date;
            outer.activity.binding.tvEndDate.setText(new SimpleDateFormat("yyyy-MM-dd")
                    .format(outer.activity.endDate));
            outer.activity.resetDependentFields("DATE");
        }
    }
}
