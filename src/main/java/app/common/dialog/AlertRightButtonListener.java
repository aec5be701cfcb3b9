/*
 * Counterpart of AlertLeftButtonListener with the same static dialog, listener and id 0; only the
 * button value differs.
 */
package app.common.dialog;

import android.view.View;

import com.telvavia.bizplay.comm.alert.DlgAlert;

/**
 * Right button of the shared two-button alert (b.h.l.f_2.j): closes it and reports the button to
 * the alert's listener (b.h.l.f_2.i).
 */
public class AlertRightButtonListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // The dismiss comes before the callback, so the alert is already closed when the listener
        // reacts.
        if (b.h.l.f_2.j != null) {
            b.h.l.f_2.j.dismiss();
        }
        if (b.h.l.f_2.i != null) {
            b.h.l.f_2.i.onButtonClick(0, DlgAlert.DIALOG_BTN.RIGHT_BTN);
        }
    }
}
