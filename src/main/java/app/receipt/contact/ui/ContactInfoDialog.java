/*
 * Shows a cancelable dialog with a receipt's contact details as soon as the object is constructed;
 * the constructor does all the work and keeps no state. The bound ReceiptDetail fills the layout,
 * and the confirm button closes the dialog. A tap on the title view opens a second, non-cancelable
 * alert that shows the merchant phone number. That alert's dial listener and the alert itself are
 * stored in static fields of f_2.
 */
package app.receipt.contact.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import b.h.l.f_2;
import androidx.databinding.DataBindingUtil;

import app.common.dialog.AlertLeftButtonListener;
import app.common.dialog.AlertRightButtonListener;
import app.comm.alert.CommAlertDialog;
import app.comm.alert.DialogButtonListener;
import app.databinding2.ConfirmBindingBase;
import app.receipt.request.detail.ReceiptDetail;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.comm.alert.DlgAlert;

public class ContactInfoDialog {
    public ContactInfoDialog(final Context context, ReceiptDetail receiptDetail) {

        try {
            // Inflated with a null parent and attachToRoot false, so the root is free to be handed
            // to CommAlertDialog as its view.
            ConfirmBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_receipt_contact_information, null, false);
            binding.setPaymentDetail(receiptDetail);
            CommAlertDialog dialog = new CommAlertDialog(context, binding.getRoot());
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

            binding.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Throws if merchantTelNo is null; the catch below then prints the exception, and the
            // already-shown dialog stays open without the title's click listener. When the number
            // is empty, the title keeps its visibility from the layout.
            if (!receiptDetail.merchantTelNo.equals(""))
                binding.titleView.setVisibility(View.VISIBLE);

            // This handler runs later, on tap, outside the try block, so an exception thrown
            // inside it is not caught by the catch below.
            binding.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String theme = receiptDetail.merchantTelNo;
                    String title = context.getResources().getString(R.string.alert_17);
                    String btnCancel = context.getResources().getString(R.string.receipt_contact_info7);

                    // Confirm dialog; the right button dials the number
                    f_2.i = new DialogButtonListener() {
                        @Override
                        public void onButtonClick(int dlgType, DlgAlert.DIALOG_BTN which) {
                            if (which == DlgAlert.DIALOG_BTN.RIGHT_BTN) {
                                // ACTION_DIAL opens the dialer with the number filled in and does
                                // not place the call itself, so no call permission is needed.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + theme));
                                context.startActivity(intent);
                            }
                        }

                    };
                    View alertView = View.inflate(context, R.layout.comm_alert_dialog_default, null);
                    // Assigned to the static field f_2.j, replacing any dialog that was stored
                    // there before.
                    f_2.j = new CommAlertDialog(context, alertView);
                    f_2.j.setCancelable(false);
                    f_2.j.setCanceledOnTouchOutside(false);
                    f_2.j.show();
                    TextView messageView = (TextView) alertView.findViewById(R.id.alert_message);
                    TextView rightButton = (TextView) alertView.findViewById(R.id.btn_right);
                    TextView leftButton = (TextView) alertView.findViewById(R.id.btn_left);
                    messageView.setText(theme);
                    leftButton.setText(title);
                    // Nothing in this method calls the listener stored in f_2.i; the dial intent
                    // runs only when that listener's onButtonClick is invoked with RIGHT_BTN.
                    leftButton.setOnClickListener(new AlertLeftButtonListener());
                    rightButton.setText(btnCancel);
                    rightButton.setOnClickListener(new AlertRightButtonListener());
                }
            });
        } catch (Exception e) {
            // Setup failures are printed and swallowed, and the constructor still returns
            // normally.
            e.printStackTrace();
        }
    }
}
