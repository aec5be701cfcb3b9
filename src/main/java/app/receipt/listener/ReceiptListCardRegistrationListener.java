/*
 * Dialog button listener that acts only on the right-hand button. It then starts the card ID and
 * password input screen for a result, from the activity reached through the holder's owner. The
 * intent carries a marker extra whose key and value are both the receipt list activity's simple
 * name, plus all extras from the owner's data bundle.
 */
package app.receipt.listener;

import android.content.Intent;

import com.telvavia.bizplay.comm.alert.DlgAlert;
import com.telvavia.bizplay.ui.card.card_registration.personal_card.InputCardIDPwdActivity;
import com.telvavia.bizplay.ui.receipt.list.ReceiptListActivity;

import app.comm.alert.DialogButtonListener;

public class ReceiptListCardRegistrationListener implements DialogButtonListener {

    public final CardRegistrationHolder holder;

    public ReceiptListCardRegistrationListener(CardRegistrationHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onButtonClick(int i, DlgAlert.DIALOG_BTN dialog_btn) {
        // Any other button, and a null button value, start nothing.
        if (dialog_btn == DlgAlert.DIALOG_BTN.RIGHT_BTN) {
            Intent intent = new Intent(holder.owner.activity, InputCardIDPwdActivity.class);
            intent.putExtra(ReceiptListActivity.class.getSimpleName(), ReceiptListActivity.class.getSimpleName());
            intent.putExtras(holder.owner.data.getData());
            // The result comes back to the owner's activity under request code 4215.
            holder.owner.activity.startActivityForResult(intent, 4215);
        }
    }
}
