/*
 * Handles a dialog button press for one card: only the right button acts, sending the stored
 * cardNo to the activity's view model as the SEQ_NO of a BPCD_MBL_C001 transaction-detail request.
 */
package app.card.mycard.ui;

import app.comm.alert.DialogButtonListener;

import com.telvavia.bizplay.comm.alert.DlgAlert;
import com.telvavia.bizplay.ui.card.myCard.MyCardActivity;

public class CardDeleteDialogListener implements DialogButtonListener {
    public final MyCardActivity activity;
    public final String cardNo;

    public CardDeleteDialogListener(MyCardActivity activity, String cardNo) {
        this.activity = activity;
        this.cardNo = cardNo;
    }

    @Override
    public void onButtonClick(int code, DlgAlert.DIALOG_BTN button) {
        if( button.equals(DlgAlert.DIALOG_BTN.RIGHT_BTN) ) activity.viewModel.requestTransactionDetail(cardNo);
    }
}
