/*
 * Holds a date picker's results as LiveData: setDate publishes the chosen date and validate raises
 * a confirm event; ReceiptDateTimeDialog calls both from its Set button.
 */
package app.dialog;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.card.base.BaseViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.Date;

public class DatePickerViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> confirmEvent = new MutableLiveData<>();

    public MutableLiveData<Date> dateEvent = new MutableLiveData<>();


    public DatePickerViewModel(@NonNull Application application) {
        super(application);
    }

    public void setDate(Date date) {
        dateEvent.setValue(date);
    }

    /**
     * Fires only when both flags are true and never posts false, so a stale true stays the current
     * value; setValue must run on the main thread.
     */
    public void validate(boolean isReceipt, boolean isAfter) {
        if (isReceipt && isAfter) {
            confirmEvent.setValue(true);
        }
    }

    public LiveData<Date> getDateEvent() {
        return dateEvent;
    }
}
