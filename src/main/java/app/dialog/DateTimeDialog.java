/*
 * Shows a picker dialog for a time, a date, or both, and reports the chosen moment through
 * DateSelectListener. Each constructor builds and shows the dialog at once, seeding the pickers
 * from the selected date if given, else from the initial date. On Set, the picker values are
 * written into selectedCalendar. When the context's simple class name is CreateNewReceiptActivity
 * and the moment is later than the initial one, it is refused with an info popup; otherwise the
 * listener gets it. The listener is read only at click time, so setListener can be called after
 * the constructor returns.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TimePicker;

import b.b.k.k;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.card.create.picker.CustomDatePicker;
import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;

import java.util.Calendar;
import java.util.Date;

public class DateTimeDialog {

    /**
     * Callback for the confirmed moment; it is not called on cancel, on a refused later moment, or
     * when building the moment throws.
     */
    public interface DateSelectListener {
        void onDateSelected(Date date);
    }

    /**
     * May stay null; the Set button then just closes the dialog.
     */
    public DateSelectListener listener;

    /**
     * Upper bound for the refusal check and seed for the pickers when no selected date is given;
     * it stays at now when initialDate is null.
     */
    public Calendar initialCalendar;
    /**
     * Reused as the result: it starts as now or the selected date, and Set overwrites its fields
     * before handing out getTime().
     */
    public Calendar selectedCalendar;


    // time-only variant: the date picker is hidden
    public DateTimeDialog(final Context context, Date initialDate,
                          Date selectedDate, String timeMode) {
        try {
            this.initialCalendar = Calendar.getInstance();
            this.selectedCalendar = Calendar.getInstance();
            if (initialDate != null) {
                this.initialCalendar.setTime(initialDate);
            }
            // view
            View view = View.inflate(context, R.layout.comm_date_picker, null);
            // dialog
            final k dialog = new k.a_2(context, R.style.DatePickerBackground).a();

            final CustomDatePicker datePicker = view.findViewById(R.id.datepicker);
            final TimePicker timePicker = (TimePicker) view.findViewById(R.id.timepicker);
            timePicker.setVisibility(View.VISIBLE);
            // The hidden date picker is still seeded below, so the year, month and day read on Set
            // come from the selected or initial date and only the time is chosen by the user.
            datePicker.setVisibility(View.GONE);
            if (selectedDate == null) {
                // Calendar months and DatePicker months are both zero-based, so MONTH passes
                // through unchanged; March is 2 in both.
                datePicker.updateDate(initialCalendar.get(Calendar.YEAR),initialCalendar.get(Calendar.MONTH), initialCalendar.get(Calendar.DATE));
                timePicker.setCurrentHour(initialCalendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setCurrentMinute(initialCalendar.get(Calendar.MINUTE));
            } else {
                this.selectedCalendar.setTime(selectedDate);
                datePicker.updateDate(selectedCalendar.get(Calendar.YEAR),selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DATE));
                timePicker.setCurrentHour(selectedCalendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setCurrentMinute(selectedCalendar.get(Calendar.MINUTE));
            }

            view.findViewById(R.id.btnSet).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Seconds are forced to 0 here and milliseconds just below, so two picks
                        // of the same minute compare equal.
                        selectedCalendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                        selectedCalendar.set(Calendar.MILLISECOND, 0);

                        // Compares simple class names, so any context class with that simple name
                        // triggers the check. Example: initial 10:00, picked 10:01 is after it and
                        // is refused; picked 10:00 exactly is not after and goes through.
                        if (CreateNewReceiptActivity.class.getSimpleName().equals(context.getClass().getSimpleName())
                                && selectedCalendar.getTime().after(initialCalendar.getTime())) {
                            dialog.dismiss();
                            PopupInfoDialog popupInfo = new PopupInfoDialog(context);
                            String msg = context.getString(R.string.popup_03);
                            popupInfo.messageView.setText(msg);
                            // Returns before the listener call and the final dismiss; the dialog
                            // was already dismissed above.
                            return;
                        }

                        if (listener != null) {

                            listener.onDateSelected(selectedCalendar.getTime());
                        }
                    } catch(Exception e) {
                        // A failure while building the moment is only logged; the dialog still
                        // closes below and the listener is not called.
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.c.a(view);
            dialog.show();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Date-and-time dialog; same as passing dateOnly false.
     */
    public DateTimeDialog(final Context context, Date initialDate,
                          Date selectedDate) {
        showDialog(context, initialDate, selectedDate, false);
    }

    public DateTimeDialog(final Context context, Date initialDate,
                          Date selectedDate, boolean dateOnly) {
        showDialog(context, initialDate, selectedDate, dateOnly);
    }

    /**
     * Rebuilds both calendars on each call, so values from an earlier show are dropped. Any
     * exception while inflating or wiring views is logged and no dialog appears.
     */
    public final void showDialog(final Context context, Date initialDate, Date selectedDate, final boolean dateOnly) {
        try {
            this.initialCalendar = Calendar.getInstance();
            this.selectedCalendar = Calendar.getInstance();
            if (initialDate != null) {
                this.initialCalendar.setTime(initialDate);
            }
            // view
            View view = View.inflate(context, R.layout.comm_date_picker, null);
            // dialog
            final k dialog = new k.a_2(context, R.style.DatePickerBackground).a();

            final CustomDatePicker datePicker = view.findViewById(R.id.datepicker);
            final TimePicker timePicker = (TimePicker) view.findViewById(R.id.timepicker);
            // In date-only mode the time picker is hidden but still seeded; its values are ignored
            // on Set.
            if (dateOnly) {
                timePicker.setVisibility(View.GONE);
            } else {
                timePicker.setVisibility(View.VISIBLE);
            }
            if (selectedDate == null) {
                datePicker.updateDate(initialCalendar.get(Calendar.YEAR),initialCalendar.get(Calendar.MONTH), initialCalendar.get(Calendar.DATE));
                timePicker.setCurrentHour(initialCalendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setCurrentMinute(initialCalendar.get(Calendar.MINUTE));
            } else {
                this.selectedCalendar.setTime(selectedDate);
                datePicker.updateDate(selectedCalendar.get(Calendar.YEAR),selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DATE));
                timePicker.setCurrentHour(selectedCalendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setCurrentMinute(selectedCalendar.get(Calendar.MINUTE));
            }

            view.findViewById(R.id.btnSet).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (dateOnly) {
                            // Date-only picks land on midnight: 5 March becomes 5 March
                            // 00:00:00.000, so against an initial 5 March 14:00 it is not after
                            // and passes the check below.
                            selectedCalendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                    0, 0, 0);
                        } else {
                            selectedCalendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                    timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                        }
                        selectedCalendar.set(Calendar.MILLISECOND, 0);

                        // Same refusal as the time-only variant: a later moment in that context
                        // gets the popup and no listener call.
                        if (CreateNewReceiptActivity.class.getSimpleName().equals(context.getClass().getSimpleName())
                                && selectedCalendar.getTime().after(initialCalendar.getTime())) {
                            dialog.dismiss();
                            PopupInfoDialog popupInfo = new PopupInfoDialog(context);
                            String msg = context.getString(R.string.popup_03);
                            popupInfo.messageView.setText(msg);
                            return;
                        }

                        if (listener != null) {

                            listener.onDateSelected(selectedCalendar.getTime());
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.c.a(view);
            dialog.show();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes effect for clicks after this call, since the dialog is already showing when a
     * constructor returns.
     */
    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }
}
