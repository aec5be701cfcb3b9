/*
 * Reacts to a click event from the receipt list view model, but only while the activity's confirm
 * button is enabled. In add-from-list mode it merges the newly checked approval records into the
 * activity's remaining receipts, skipping approval numbers already present. It then returns the
 * whole list as JSON in the activity result and finishes. Otherwise it sends the checked records
 * as JSON to the document list, first saving them on the activity unless more receipts are being
 * added.
 */
package app.receipt.listener;

import android.app.Activity;
import android.content.Intent;

import app.network.api.GsonUtil;
import app.receipt.card.CardApprovalRecord;
import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.receipt.list.ReceiptListViewModel;
import com.telvavia.bizplay.ui.receipt.list.ReceiptResolutionActivity;

import java.util.ArrayList;

public class ResolutionClickObserver implements Observer
{
    public final ReceiptResolutionActivity activity;

    public ResolutionClickObserver(ReceiptResolutionActivity activityAt)
    {
        this.activity = activityAt;
    }

    @Override
    public void onChanged(Object o)
    {
        // The click type is cast but not otherwise read, so every emitted value leads to the same
        // handling.
        ReceiptListViewModel.ClickType clickType = (ReceiptListViewModel.ClickType) o;

        if (activity.binding.confirmButton.isEnabled())
        {
            if (activity.isAddFromRcpList())
            {
                Intent intent = new Intent();
                ArrayList<CardApprovalRecord> pickedItems = activity.viewModel.getCheckedRecords();

                try
                {
                    // drop picked items that are already attached
                    for (int i = 0; i < pickedItems.size(); i++)
                    {
                        for (int j = 0; j < activity.remainingReceipts.size(); j++)
                        {
                            if (pickedItems.get(i).apvNo.equalsIgnoreCase(activity.remainingReceipts.get(j).apvNo))
                            {
                                // Removing index i shifts later picks down, so i steps back to
                                // recheck that slot; the match ignores letter case. With picks [A,
                                // B] and B attached, B is removed at i=1, i drops to 0 and the
                                // loop ends.
                                pickedItems.remove(i);
                                i--;
                                break;
                            }
                        }
                    }

                    activity.remainingReceipts.addAll(pickedItems);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                intent.putExtra("RECEIPT_LIST_ALL", GsonUtil.toJson(activity.remainingReceipts));
                intent.putExtra("ANIMATION", "ANIMATION");

                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }

            else
            {
                if (!activity.isAddMoreReceipt())
                {
                    activity.savedReceiptList = GsonUtil.toJson(activity.viewModel.getCheckedRecords());
                }
                activity.openDocumentList(GsonUtil.toJson(activity.viewModel.getCheckedRecords()));
            }
        }
    }
}
