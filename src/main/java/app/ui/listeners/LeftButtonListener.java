/*
 * Forwards a dialog button click to a DlgAlert.DialogButtonCallback as LEFT_BTN, tagged with the
 * index given at construction.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.brilalin.sws.ui.DlgAlert;

public final class LeftButtonListener implements DialogInterface.OnClickListener {

    public final DlgAlert.DialogButtonCallback listener;
    public final int index;

    public LeftButtonListener(DlgAlert.DialogButtonCallback listener,
                              int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialogInterface,
                        int i) {
        // The which argument i is ignored; a null callback turns the click into a no-op.
        if (listener != null) {
            listener.onButtonClicked(index, DlgAlert.DIALOG_BTN.LEFT_BTN);
        }
    }
}
