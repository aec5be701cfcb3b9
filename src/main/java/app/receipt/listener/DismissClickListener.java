/*
 * Click handler that closes the AlertDialog given to its constructor whenever the view it is
 * attached to is tapped.
 */
package app.receipt.listener;

import android.app.AlertDialog;
import android.view.View;

import com.telvavia.bizplay.ui.receipt.list.ReceiptResolutionActivity;

public class DismissClickListener implements View.OnClickListener
{
    public final AlertDialog dialog;

    public DismissClickListener(ReceiptResolutionActivity activity, final AlertDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v)
    {
        dialog.dismiss();
    }
}
