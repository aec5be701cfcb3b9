/*
 * Opens a contact dialog for the receipt on the detail screen, first filling an empty merchant
 * business number on the model from the request data.
 */
package app.receipt.detail.ui;

import android.view.View;

import com.telvavia.bizplay.ui.receipt.detail.ReceiptDetailActivity;

import app.receipt.contact.ui.ContactInfoDialog;

public class ReceiptDetailClickListener implements View.OnClickListener {

    public final ReceiptDetailViewUpdater binder;

    public ReceiptDetailClickListener(ReceiptDetailViewUpdater binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        // 사업자번호가 비어 있으면 요청 정보의 값으로 채움
        if (binder.activity.receiptDetail.merchantBizNo.equals(""))
            binder.activity.receiptDetail.merchantBizNo = binder.activity.receiptRequest.detail.getOwnerName();
        // Runs after the substitution, so the dialog receives the filled-in number, and the change
        // stays on the activity's model.
        new ContactInfoDialog(binder.activity, binder.activity.receiptDetail);
    }

}
