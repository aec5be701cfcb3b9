/*
 * Works on AlertDialogHolder's static alertDialog and confirmCallback, each a single slot, so only
 * the alert and callback stored last are affected.
 */
package app.comm.alert;

import android.view.View;

import app.util.dialog.AlertDialogHolder;

import com.telvavia.bizplay.comm.alert.DlgAlert;

/**
 * Button of an alert a screen built itself into AlertDialogHolder.alertDialog: closes it and
 * tells AlertDialogHolder.confirmCallback that the right button was pressed.
 */
public class DismissClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (AlertDialogHolder.alertDialog != null && AlertDialogHolder.alertDialog.isShowing()) {
            AlertDialogHolder.alertDialog.dismiss();
        }
        // Always reports id 1 with RIGHT_BTN, whichever button this listener is set on. It still
        // runs when the dialog was already closed.
        if (AlertDialogHolder.confirmCallback != null) {
            AlertDialogHolder.confirmCallback.onButtonClick(1, DlgAlert.DIALOG_BTN.RIGHT_BTN);
        }
    }
}
