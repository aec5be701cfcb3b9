/*
 * On click, removes the held view through the activity's removeItemInSelectListLayout. It then
 * disables the action button once no selected contacts remain, and a null selection list counts as
 * empty.
 */
package app.receipt.contact.ui;

import android.view.View;

import com.telvavia.bizplay.ui.receipt.contact.ReceiptListContactActivity;

public class RemoveItemClickListener implements View.OnClickListener {
    public final ReceiptListContactActivity activity;
    public final View view;

    public RemoveItemClickListener(ReceiptListContactActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        activity.removeItemInSelectListLayout(view);
        if (activity.viewModel.getSelectedContacts() == null || activity.viewModel.getSelectedContacts().size() == 0) {
            activity.activityBinding.actionButton.setEnabled(false);
        }
    }
}
