/*
 * Toolbar click handler for the contact manager: the item at index 0 asks the activity to return
 * its selected contacts, and other indexes are ignored.
 */
package receipt.contact;

import android.view.View;

import com.telvavia.bizplay.ui.receipt.manager.ReceiptContactManagerActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

public class ContactToolBarListener implements FlexibleToolBar.OnToolBarClickListener
{
    public final ReceiptContactManagerActivity activity;

    public ContactToolBarListener(final ReceiptContactManagerActivity activityAt)
    {
        this.activity = activityAt;
    }

    @Override
    public void onToolBarClick(int index, View view)
    {
        if (index == 0)
        {
            activity.returnSelectedContacts();
        }
    }
}
