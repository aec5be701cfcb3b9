/*
 * Handles a tap on a contact row's checkbox by forwarding the position captured at bind time to
 * the adapter's listener.
 */
package app.receipt.contact.ui;

import android.view.View;

import com.telvavia.bizplay.model.receipt.detail.item.BP_EMPL_REC;
import com.telvavia.bizplay.ui.receipt.contact.ReceiptListContactActivity;

public class SelectContactClickListener implements View.OnClickListener {
    public final ReceiptContactAdapter adapter;
    public final int position;
    public final ReceiptContactAdapter.ContactViewHolder holder;
    public final BP_EMPL_REC contact;

    public SelectContactClickListener(ReceiptContactAdapter adapter, int position, BP_EMPL_REC contact, ReceiptContactAdapter.ContactViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.contact = contact;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ((ReceiptListContactActivity.ContactSelectionListener) adapter.listener).onSelect(position);
        // A checkbox toggles itself when tapped, so it is reset from contact.checked to match the
        // model after onSelect.
        holder.binding.checkBox.setChecked(contact.checked);
    }
}
