/*
 * Submits the selected contacts when clicked and does nothing while the selection is empty, so no
 * request goes out with an empty recipient array.
 */
package app.receipt.contact.ui;

import android.view.View;

import com.telvavia.bizplay.ui.receipt.contact.ReceiptListContactActivity;

public class SubmitClickListener implements View.OnClickListener {
    public final ReceiptListContactActivity activity;

    public SubmitClickListener(ReceiptListContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.viewModel.getSelectedContacts().size() > 0)
            activity.viewModel.requestSubmit();
    }
}
