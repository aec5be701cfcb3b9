package app.approval.line;

import android.view.View;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.model.document.ApprovalLineItem;
import com.telvavia.bizplay.ui.document.approval.add.AddApprovalLineActivity;

import java.util.ArrayList;

/**
 * Observer class to observe the live data changes in the approval line.
 * This class implements the Observer interface and listens for changes in the live data.
 * When the live data changes, it updates the UI and adapter with the new data.
 */
public class ApprovalLineLoadObserver implements Observer {
    /**
     * Reference to the AddApprovalLineActivity.
     */
    public final AddApprovalLineActivity activity;

    /**
     * Method to update the UI and adapter when the live data changes.
     *
     * @param changedData The new data that the live data has changed to.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object changedData) {
        // Convert the changed data to an ArrayList of ApprovalLineItem
        ArrayList<ApprovalLineItem> approvalLineList = (ArrayList<ApprovalLineItem>) changedData;
        // Check if the list is not null and not empty
        if (approvalLineList != null && !approvalLineList.isEmpty()) {
            // Hide the empty view
            activity.emptyView.setVisibility(View.GONE);
            // Loop through each item in the list
            for (ApprovalLineItem item : approvalLineList) {
                // Loop through each item in the search adapter
                for (ApprovalLineItem approvalLineItem : activity.searchAdapter.items) {
                    // Check if the item in the list is the same as the item in the search adapter
                    if (ApprovalLineAdapter.isSameApprovalDetail(item, approvalLineItem)) {
                        // Set the checked property of the item in the list to true
                        item.checked = true;
                        // Stopping at the first match is enough: the flag only needs to be set
                        // once per item.
                        break;
                    }
                }
            }
            // Update the items in the line adapter
            activity.lineAdapter.setItems(approvalLineList);
        } else {
            // Display the empty view
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Constructor to initialize the observer with the activity.
     *
     * @param activity The AddApprovalLineActivity that uses this observer.
     */
    public ApprovalLineLoadObserver(AddApprovalLineActivity activity) {
        // The observer keeps the activity alive while it stays registered with the live data.
        this.activity = activity;
    }
}
