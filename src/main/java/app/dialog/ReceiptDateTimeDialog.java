/*
 * Shows a date or date-and-time picker and reports the result through DatePickerViewModel instead
 * of a listener. On Set it builds the moment, calls validate, then refuses a moment later than the
 * initial one: in the create-receipt screen with an info popup, in the transport screen with an
 * alert. Otherwise it publishes the moment with setDate. The dialog is kept in a field and
 * dismissed on every path, including cancel and exceptions in the click handler.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;
import b.b.k.k;

import app.comm.alert.DialogButtonListener;
import app.databinding2.DateTimePickerBinding;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.alert.DlgAlert;
import com.telvavia.bizplay.comm.utils.CustomDatePicker;
import com.telvavia.bizplay.ui.receipt.create.CreateNewReceiptActivity;
import com.telvavia.bizplay.ui.receipt.transport.ReceiptTransportActivity;

import java.util.Calendar;
import java.util.Date;

public class ReceiptDateTimeDialog {

    /**
     * Stays at now when no initial date is given; later moments are refused in the two receipt
     * screens.
     */
    public Calendar initialCalendar;
    public Calendar selectedCalendar;
    /**
     * Held as a field so the click listeners can dismiss it.
     */
    public k dialog;

    public ReceiptDateTimeDialog(final Context context, Date initialDate, Date selectedDate, DatePickerViewModel viewModel) {
        showDialog(context, initialDate, selectedDate, false, viewModel);
    }

    public ReceiptDateTimeDialog(final Context context, Date initialDate, Date selectedDate, boolean dateOnly, DatePickerViewModel viewModel) {
        showDialog(context, initialDate, selectedDate, dateOnly, viewModel);
    }

    /**
     * Rebuilds both calendars on each call; any exception while building views is logged and no
     * dialog shows.
     */
    public final void showDialog(final Context context, Date initialDate, Date selectedDate, final boolean dateOnly, final DatePickerViewModel viewModel) {
        try {
            this.initialCalendar = Calendar.getInstance();
            this.selectedCalendar = Calendar.getInstance();
            if (initialDate != null) {
                this.initialCalendar.setTime(initialDate);
            }

            DateTimePickerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.date_time_picker, null, false);
            View view = binding.getRoot();
            // dialog
            this.dialog = new k.a_2(context, R.style.DatePickerBackground).a();

            final CustomDatePicker datePicker = view.findViewById(R.id.datepicker);
            final TimePicker timePicker = (TimePicker) view.findViewById(R.id.timepicker);
            // In date-only mode the time picker is hidden but still seeded; Set ignores it.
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

            binding.setButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (dateOnly){
                            // Date-only picks are set to midnight, so 5 March gives 5 March
                            // 00:00:00.
                            selectedCalendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                    0, 0, 0);
                        } else {
                            selectedCalendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                    timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                        }

                        selectedCalendar.set(Calendar.MILLISECOND, 0);
                        // Called before the refusals, so confirmEvent is set true in the
                        // create-receipt case even though the moment is then refused and setDate
                        // never runs.
                        viewModel.validate(CreateNewReceiptActivity.class.getSimpleName().equals(context.getClass().getSimpleName()),
                                selectedCalendar.getTime().after(initialCalendar.getTime()));

                        // Screens are matched by simple class name. Example: initial 09:00, picked
                        // 09:30 in the create-receipt screen is after it, so the popup shows and
                        // the method returns.
                        if (CreateNewReceiptActivity.class.getSimpleName().equals(context.getClass().getSimpleName())
                                && selectedCalendar.getTime().after(initialCalendar.getTime())) {
                            dialog.dismiss();
                            PopupInfoDialog popupInfo = new PopupInfoDialog(context);
                            String msg = context.getString(R.string.popup_03);
                            popupInfo.messageView.setText(msg);
                            return;
                        }

                        // Same later-than-initial test for the transport screen, answered with an
                        // alert whose button callback does nothing.
                        if (ReceiptTransportActivity.class.getSimpleName().equals(context.getClass().getSimpleName()) && selectedCalendar.getTime().after(initialCalendar.getTime())) {
                                dialog.dismiss();

                            b.h.l.f_2.a(context,context.getResources().getString(R.string.popup_03), context.getResources().getString(R.string.alert_01),
                                    new DialogButtonListener() {
                                        @Override
                                        public void onButtonClick(int from, DlgAlert.DIALOG_BTN resultBtn) {
                                        }
                                    } ,false);
                                return;
                        }

                        // Reached only when no refusal applied; an exception before it is logged
                        // and the dialog still closes.
                        viewModel.setDate(selectedCalendar.getTime());
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
            });
            binding.cancelButton.setOnClickListener(new View.OnClickListener() {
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
}
