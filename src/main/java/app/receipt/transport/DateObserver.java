/*
 * Receives the chosen receipt date, stores it on the activity and shows it as yyyy-MM-dd in the
 * default locale. For gasoline receipts only, it also asks the view model to load history for that
 * date.
 */
package app.receipt.transport;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.receipt.transport.ReceiptTransportActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 날짜 LiveData 콜백.
 * 날짜 선택 시 UI 업데이트를 트리거한다.
 */
public class DateObserver implements Observer {
    public final ReceiptTransportActivity activity;

    public DateObserver(ReceiptTransportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        Date date = (Date) value;

        // The date is stored first because the text is formatted from activity.receiptDate.
        activity.receiptDate = date;
        activity.transportBinding.useDateText.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(activity.receiptDate));

        if (ReceiptTransportActivity.isGasolineReceipt(activity)) {
            activity.transportViewModel.loadHistory(date);
        }
    }
}
