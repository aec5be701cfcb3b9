/*
 * Delete handler for one contact row: it reports the removal to the adapter's listener, passing
 * the list's last index and this row's position, then removes that contact and redraws the whole
 * list.
 */
package receipt.contact;

import android.view.View;

import com.telvavia.bizplay.ui.receipt.manager.ReceiptContactManagerActivity;

public class ContactDeleteClickListener implements View.OnClickListener
{
    public final ContactListAdapter adapter;

    public final int position;

    public ContactDeleteClickListener(final ContactListAdapter adapterAt, int indexAt)
    {
        this.adapter = adapterAt;
        this.position = indexAt;
    }

    @Override
    public void onClick(View view)
    {
        ((ReceiptContactManagerActivity.RemoveCallback) adapter.removeListener).onRemove(adapter.contacts.size() - 1, position);

        adapter.contacts.remove(position);
        adapter.notifyDataSetChanged();
    }
}
