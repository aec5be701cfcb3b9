/*
 * Runs when the alert about a rejected start time is answered, whatever button was pressed. It
 * checks radioSecond only if the rejected pick came from the start picker and the start is still
 * unspecified.
 */
package com.telvavia.bizplay.ui.card.create;

import app.comm.alert.DialogButtonListener;

import com.telvavia.bizplay.comm.alert.DlgAlert;

public class StartDateConfirmListener implements DialogButtonListener {
    public final TimePickedListener timePicked;

    public StartDateConfirmListener(TimePickedListener timePicked) {

        this.timePicked = timePicked;
    }

    @Override
    public void onButtonClick(int i, DlgAlert.DIALOG_BTN dlg_btn) {

        if (timePicked.datePicked.calendar == timePicked.datePicked.activity.startDate && timePicked.datePicked.activity.startUnspecified)
            timePicked.datePicked.activity.binding.radioSecond.setChecked(true);
    }

}
