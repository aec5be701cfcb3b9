/*
 * RecyclerView adapter that shows receipt contacts, each row giving name, number and a formatted
 * phone number, with an icon that deletes the row. The list passed in is held by reference, so
 * removals made by the row listeners change the caller's list too. Each delete listener is given
 * its row position at bind time.
 */
package receipt.contact;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SummaryItemBinding;

import app.databinding.BindingInflater;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.receipt.detail.usage.r002.RCPT_USER_REC;

import java.util.ArrayList;

public class ContactListAdapter extends RecyclerView.Adapter
{
    public RemoveListener removeListener;

    /** Told to remove the contact at position (index = the last position of the list). */
    public interface RemoveListener
    {
        void onRemove(int index, int position);
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder
    {
        public SummaryItemBinding binding;
        public ContactViewHolder(SummaryItemBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public ArrayList<RCPT_USER_REC> contacts;
    public ArrayList<RCPT_USER_REC> pendingContacts = new ArrayList<>();

    public ContactListAdapter(final ArrayList<RCPT_USER_REC> contactsAt, final Context contextAt)
    {
        this.contacts = contactsAt;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        SummaryItemBinding itemBinding = (SummaryItemBinding) BindingInflater.inflate(
                parent, R.layout.list_receipt_contact_manager_items, parent, false);

        return new ContactViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ContactViewHolder viewHolder = (ContactViewHolder)holder;

        RCPT_USER_REC data = contacts.get(position);
        viewHolder.binding.labelHead.setText(data.RCPT_USER_NM);
        viewHolder.binding.labelValue.setText(data.RCPT_USER_NO);
        viewHolder.binding.labelSubValue.setText(makePhoneNumber(data.RCPT_USER_HPNO));
        // The listener keeps the bind-time position; the delete handler calls
        // notifyDataSetChanged, so visible rows are rebound and get their new positions.
        viewHolder.binding.imageIcon.setOnClickListener(new ContactDeleteClickListener(this, position));

    }

    /**
     * Strips non-digits, then groups by length. 9 digits give 2-3-4, 10 digits starting with 02
     * give 2-4-4, other 10 digits give 3-3-4, and 11 digits give 3-4-4. Any other length comes
     * back as bare digits. For example, 01012345678 becomes 010-1234-5678. A null input throws
     * before the try block is reached.
     */
    public String makePhoneNumber(String phoneNumber){
        String tmpPhone = phoneNumber.replaceAll("[^0-9]", "");
        try {
            if (tmpPhone.length() == 9)
                tmpPhone = tmpPhone.substring(0, 2) + "-" + tmpPhone.substring(2, 5) + "-" + tmpPhone.substring(5, 9);
            else if (tmpPhone.length() == 10) {
                if (tmpPhone.substring(0, 2).equals("02"))
                    tmpPhone = tmpPhone.substring(0, 2) + "-" + tmpPhone.substring(2, 6) + "-" + tmpPhone.substring(6, 10);
                else
                    tmpPhone = tmpPhone.substring(0, 3) + "-" + tmpPhone.substring(3, 6) + "-" + tmpPhone.substring(6, 10);
            } else if (tmpPhone.length() == 11)
                tmpPhone = tmpPhone.substring(0, 3) + "-" + tmpPhone.substring(3, 7) + "-" + tmpPhone.substring(7, 11);
        } catch (Exception e){
            e.printStackTrace();
        }
        return tmpPhone;
    }

    @Override
    public int getItemCount()
    {
        return contacts.size();
    }
}
