/*
 * Dialog button listener that, for whichever button is pressed, performs a click on the list
 * header of the activity held by the delete observer that created it.
 */
package app.receipt.listener;

import com.telvavia.bizplay.comm.alert.DlgAlert;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;

import app.comm.alert.DialogButtonListener;

public class ReceiptListDeleteConfirmListener implements DialogButtonListener {

    public final ReceiptListDeleteObserver owner;

    public ReceiptListDeleteConfirmListener(ReceiptListDeleteObserver owner) {
        this.owner = owner;
    }
    @Override
    public void onButtonClick(int i, DlgAlert.DIALOG_BTN dialog_btn) {
        owner.activity.binding.listHeader.performClick();
    }
}
