/*
 * Final step of the picker chain. It combines the date from DatePickedListener with the chosen
 * hour and minute and checks that the start is not after the end. It then either stores the result
 * in the activity or passes a StartDateConfirmListener or EndDateConfirmListener to f_2.a and
 * leaves the stored value unchanged.
 */
package com.telvavia.bizplay.ui.card.create;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import b.h.l.f_2;

import com.telvavia.bizplay.R;

import java.util.Calendar;

public class TimePickedListener implements TimePickerDialog.OnTimeSetListener {

    public final DatePickedListener datePicked;
    public final int year, month, day;

    public TimePickedListener(DatePickedListener datePicked, int year, int month, int day) {

        this.datePicked = datePicked;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int min) {
        // A new Calendar is built, so the stored value is replaced rather than edited, and a
        // rejected pick keeps the old one. Seconds and milliseconds keep the current moment's
        // values.
        Calendar temp = Calendar.getInstance();
        temp.set(Calendar.HOUR_OF_DAY, hour);
        temp.set(Calendar.MINUTE, min);
        temp.set(Calendar.YEAR, year);
        temp.set(Calendar.MONTH, month);
        temp.set(Calendar.DATE, day);
        // This reference test is true only when the start picker opened the chain, because that
        // picker passes the activity's own startDate.
        if (datePicked.calendar == datePicked.activity.startDate) {
            // The start is checked against the end only when an end is set, and equal times pass
            // because after is strict. For example, with an end at 10:00 on the same day, a start
            // at 10:30 is rejected and a start at 10:00 is accepted.
            if (!datePicked.activity.endUnspecified && datePicked.activity.endDate != null && temp.after(datePicked.activity.endDate)) {
                f_2.a(datePicked.activity, datePicked.activity.getString(R.string.popup_09), datePicked.activity.getString(R.string.alert_01), new StartDateConfirmListener(this), false);
                return;
            }
            datePicked.activity.startDate = temp;
            datePicked.activity.startUnspecified = false;
            datePicked.activity.binding.radioFourth.setText(datePicked.activity.dateTimeFormat.format(datePicked.activity.startDate.getTime()));
        } else {
            // startDate is never null after onCreate, so only the flag guards this comparison. An
            // end earlier than a chosen start is rejected, while an end equal to the start is
            // accepted.
            if (!datePicked.activity.startUnspecified && datePicked.activity.startDate.after(temp)) {
                f_2.a(datePicked.activity, datePicked.activity.getString(R.string.popup_09), datePicked.activity.getString(R.string.alert_01), new EndDateConfirmListener(this), false);
                return;
            }
            datePicked.activity.endDate = temp;
            datePicked.activity.endUnspecified = false;
            datePicked.activity.binding.radioThird.setText(datePicked.activity.dateTimeFormat.format(datePicked.activity.endDate.getTime()));
        }
    }
}
