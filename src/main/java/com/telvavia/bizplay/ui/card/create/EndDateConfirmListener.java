/*
 * Runs when the alert about a rejected end time is answered, and ignores which button was pressed.
 * If the end is still unspecified, it checks radioFirst. The end-picker check repeats the null and
 * reference tests made by the cancel handler in showDatePicker.
 */
package com.telvavia.bizplay.ui.card.create;

import app.comm.alert.DialogButtonListener;

import com.telvavia.bizplay.comm.alert.DlgAlert;

public class EndDateConfirmListener implements DialogButtonListener {
    public final TimePickedListener timePicked;

    public EndDateConfirmListener(TimePickedListener timePicked) {

        this.timePicked = timePicked;
    }

    @Override
    public void onButtonClick(int i, DlgAlert.DIALOG_BTN dlg_btn) {

        if (timePicked.datePicked.activity.endDate != null && timePicked.datePicked.calendar == timePicked.datePicked.activity.endDate && timePicked.datePicked.activity.endUnspecified)
            timePicked.datePicked.activity.binding.radioFirst.setChecked(true);
    }
}
