/*
 * Builds and shows a one-button dialog in its constructor: the title is set, the message line is
 * hidden, and the button dismisses the dialog. The dialog can also be closed with back or a tap
 * outside it.
 */
package c.c.a.h.k.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.comm.alert.CommAlertDialog;
import app.databinding2.ButtonTextBinding;

import com.telvavia.bizplay.R;

public class CouponDialog {

    public CouponDialog(Context context, CouponViewModel presenter, String title){
        try{
            ButtonTextBinding viewBinding = (ButtonTextBinding) DataBindingUtil
                    .inflate(LayoutInflater.from(context), R.layout.coupon_dialog, null, false);
            // The presenter is handed to the layout's data binding before the dialog appears.
            viewBinding.setPresenter(presenter);

            final CommAlertDialog dialog = new CommAlertDialog(context, viewBinding.getRoot());
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

            // The title is set after show(), which still works because the bound views already
            // belong to the dialog.
            viewBinding.tvTitle.setText(title);
            viewBinding.tvMessage.setVisibility(View.GONE);

            viewBinding.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
