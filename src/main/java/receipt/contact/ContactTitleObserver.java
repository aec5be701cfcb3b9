/*
 * Sets the contact manager's toolbar title from a count string, using "0" when the value is empty;
 * a value of exactly "0" also hides the second layout and shows the third.
 */
package receipt.contact;

import android.view.View;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.receipt.manager.ReceiptContactManagerActivity;

public class ContactTitleObserver implements Observer
{
    public final ReceiptContactManagerActivity activity;

    public ContactTitleObserver(final ReceiptContactManagerActivity activityAt)
    {
        this.activity = activityAt;
    }

    @Override
    public void onChanged(Object o)
    {
        String result = (String) o;

        if (!result.equals(""))
        {
            activity.toolBar.setToolBarTitle(String.format(activity.getResources().getString(R.string.receipt_add_manager_04), result));
        }
        else
        {
            activity.toolBar.setToolBarTitle(String.format(activity.getResources().getString(R.string.receipt_add_manager_04), "0"));
        }
        // An empty string gives a 0 title but leaves the layouts unchanged, since only the literal
        // "0" swaps them.
        if (result.equals("0"))
        {
            ReceiptContactManagerActivity.getBinding(activity).layoutSecond.setVisibility(View.GONE);
            ReceiptContactManagerActivity.getBinding(activity).layoutThird.setVisibility(View.VISIBLE);
        }
    }
}
