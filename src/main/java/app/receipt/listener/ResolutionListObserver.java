/*
 * Rebuilds the receipt resolution screen whenever a new list of receipt sections arrives. It ends
 * any pull-to-refresh in progress, replaces the activity's groups with the new sections, clears
 * the adapter filter, redraws, and expands each group. In add-from-list mode it then checks every
 * item whose approval number matches a receipt already attached.
 */
package app.receipt.listener;

import app.receipt.ReceiptSection;
import androidx.lifecycle.Observer;
import com.telvavia.bizplay.ui.receipt.list.ReceiptResolutionActivity;

import java.util.ArrayList;

/**
 * Receives the list of receipt sections; the raw Observer is used, and the value is cast to
 * ArrayList<ReceiptSection> without a check.
 */
public class ResolutionListObserver implements Observer
{
    public final ReceiptResolutionActivity activity;

    public ResolutionListObserver(ReceiptResolutionActivity activityAt)
    {
        this.activity = activityAt;
    }

    @Override
    public void onChanged(Object o)
    {
        final ArrayList<ReceiptSection> sections = (ArrayList<ReceiptSection>) o;


        // Only a refresh that is ending also turns off clear-on-load in the view model and
        // disables the confirm button.
        if ( activity.refreshLayout.isRefreshing())
        {
            activity.refreshLayout.setRefreshing(false);
            activity.viewModel.setClearOnLoad(false);

            activity.binding.confirmButton.setEnabled(false);
        }

        activity.viewModel.hideLoading();
        activity.groups.clear();
        activity.groups.addAll(sections);

        activity.adapter.filter = "";
        activity.adapter.notifyDataSetChanged();

        // The group count is read after notifyDataSetChanged, so the loop covers the new sections.
        for (int i=0; i < activity.adapter.getGroupCount(); i++)
        {
            activity.listView.expandGroup(i);
        }

        if (activity.isAddFromRcpList())
        {
            try
            {
                // re-check the items that were already attached
                for (int i = 0; i < activity.remainingReceipts.size(); i++)
                {
                    for (int j = 0; j < sections.size(); j++)
                    {
                        for (int k = 0; k < sections.get(j).items.size(); k++)
                        {
                            // This match is case-sensitive, and an attached receipt that appears
                            // in several sections is checked in each one.
                            if (activity.remainingReceipts.get(i).apvNo.equals(sections.get(j).items.get(k).apvNo))
                            {
                                activity.onCheckChanged(sections.get(j).items.get(k).viewType, sections.get(j).items.get(k).groupIndex, true);
                            }
                        }
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
