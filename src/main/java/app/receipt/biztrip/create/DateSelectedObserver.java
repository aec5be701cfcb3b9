/*
 * Reacts to a date chosen in a picker, branching on which date view opened it. For the start and
 * end views it calls the activity's validateDate, passing false for start and true for end. A
 * valid date gets a confirm dialog whose listener stores it, and an invalid one gets an alert
 * whose listener does nothing. Any other view sets the exchange rate date, shows it, passes it to
 * the view model and refetches rates for foreign-currency trips.
 */
package app.receipt.biztrip.create;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.biztrip.create.CreateBizTripReceiptActivity;
import com.brilalin.sws.ui.DlgAlert;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateSelectedObserver implements Observer {
    public final CreateBizTripReceiptActivity activity;
    public DateSelectedObserver(CreateBizTripReceiptActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onChanged(Object o) {
        Date date = (Date)o;
        DlgAlert.DialogButtonCallback callback;
        int message;
        if (CreateBizTripReceiptActivity.getSelectedDateViewId(activity) == R.id.tv_start_date) {
            if (CreateBizTripReceiptActivity.validateDate(activity, date, false)) {
                message = R.string.BIZTRIP_MSG_002;
                // The date is not stored yet; StartDateConfirmListener stores it only if the user
                // confirms.
                callback = new StartDateConfirmListener(this, date);
                DlgAlert.showConfirm(activity, activity.getString(message), callback);
            } else {
                message = R.string.BIZTRIP_MSG_001;
                callback = new StartDateCancelListener(this);
                DlgAlert.showAlert(activity, activity.getString(message), callback);
            }
        } else {
            if (CreateBizTripReceiptActivity.getSelectedDateViewId(activity) == R.id.tv_end_date) {
                if (CreateBizTripReceiptActivity.validateDate(activity, date, true)) {
                    message = R.string.BIZTRIP_MSG_002;
                    // As for the start date, the end date is applied only by the confirm listener.
                    callback = new EndDateConfirmListener(this, date);
                    DlgAlert.showConfirm(activity, activity.getString(message), callback);
                } else {
                    message = R.string.BIZTRIP_MSG_001;
                    callback = new EndDateCancelListener(this);
                    DlgAlert.showAlert(activity, activity.getString(message), callback);
                }
            } else {
                // any other date view picks the exchange rate date
                activity.exchangeDate = date;
                // The view model gets yyyyMMdd for the request, while the label shows yyyy-MM-dd.
                activity.viewModel.setStandardDate(
                        new SimpleDateFormat("yyyyMMdd").format(CreateBizTripReceiptActivity.getExchangeDate(activity)));
                activity.binding.tvExchangeDate.setText(
                        new SimpleDateFormat("yyyy-MM-dd").format(CreateBizTripReceiptActivity.getExchangeDate(activity)));
                // Domestic trips and KRW rates need no exchange rate, so no request is sent for
                // them.
                if (!activity.viewModel.getCategory().overseasYn.equalsIgnoreCase("Y") ||
                        activity.viewModel.getSelectedRate().currCode.equalsIgnoreCase("KRW"))
                    return;
                activity.viewModel.requestFxRates();
            }
        }
    }
}
