/*
 * Writes the date picked in a DateTimeDialog, formatted by AlertDialogHolder.formatDate, into the
 * item at the stored position in the host activity's item adapter.
 */
package app.document.biztrip.receipt;

import java.util.Date;

import app.util.dialog.AlertDialogHolder;
import app.dialog.DateTimeDialog;

public class DatePickedListener implements DateTimeDialog.DateSelectListener {
    public final BizTripPickerHost host;
    /**
     * Item index fixed when the dialog was opened.
     */
    public final int position;

    public DatePickedListener(BizTripPickerHost host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onDateSelected(Date date) {
        host.activity.itemAdapter.setItemValue(position, AlertDialogHolder.formatDate(date));
    }
}
