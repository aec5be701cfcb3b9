/*
 * Handles the date step of the picker chain. When a date is set, it opens a 24-hour
 * TimePickerDialog at the target calendar's hour and minute. It also hands the chosen year, month
 * and day to a TimePickedListener.
 */
package com.telvavia.bizplay.ui.card.create;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickedListener implements DatePickerDialog.OnDateSetListener {

    public final CardRegisterActivity activity;
    /**
     * The same object as the activity's startDate or endDate, and it is compared by reference to
     * decide which of the two is being edited.
     */
    public final Calendar calendar;

    public DatePickedListener(CardRegisterActivity activity, Calendar calendar) {

        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, new TimePickedListener(this, year, month, day), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }
}
