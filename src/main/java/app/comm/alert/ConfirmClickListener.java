/*
 * Right-button counterpart of CancelClickListener, using the same static f_2.j and f_2.i pair.
 */
package app.comm.alert;

import android.view.View;

import b.h.l.f_2;

import com.telvavia.bizplay.comm.alert.DlgAlert;

/**
 * Right (confirm) button of an alert a screen built into f_2.j: closes it and tells f_2.i.
 */
public class ConfirmClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // The alert is closed before the callback runs, and the callback gets f_2.RIGHT as its id
        // together with RIGHT_BTN.
        if (f_2.j != null && f_2.j.isShowing()) {
            f_2.j.dismiss();
        }
        if (f_2.i != null) {
            f_2.i.onButtonClick(f_2.RIGHT, DlgAlert.DIALOG_BTN.RIGHT_BTN);
        }
    }
}
