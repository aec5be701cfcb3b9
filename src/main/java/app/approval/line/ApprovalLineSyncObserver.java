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
public class ApprovalLineSyncObserver implements Observer {
    /**
     * Reference to the AddApprovalLineActivity.
     */
    public final AddApprovalLineActivity activity;

    /**
     * Constructor to initialize the observer with the activity.
     *
     * @param activity The AddApprovalLineActivity that this observer will be observing.
     */
    public ApprovalLineSyncObserver(AddApprovalLineActivity activity) {
        // The observer keeps the activity alive while it stays registered with the live data.
        this.activity = activity;
    }

    /**
     * This method will be called when there is a change in the live data.
     * It updates the UI and adapter with the new data.
     *
     * @param changedData The new data that has changed.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object changedData) {
        // Convert the new data to an ArrayList of ApprovalLineItem
        ArrayList<ApprovalLineItem> approvalLineList = (ArrayList<ApprovalLineItem>) changedData;
        // Check if the new data is not null and not empty
        if (approvalLineList != null && !approvalLineList.isEmpty()) {
            // Hide the empty view
            activity.emptyView.setVisibility(View.GONE);
            // Iterate over each item in the new data
            for (ApprovalLineItem item : approvalLineList) {
                // Iterate over each item in the search adapter
                for (ApprovalLineItem approvalLineItem : activity.searchAdapter.items) {
                    // Check if the item in the new data is the same as the item in the search adapter
                    if (ApprovalLineAdapter.isSameApproval(item, approvalLineItem)) {
                        // If they are the same, set checked to true
                        item.checked = true;
                        // Break the loop as we have found the matching item
                        break;
                    }
                }
            }
            // Update the items in the line adapter with the new data
            activity.lineAdapter.setItems(approvalLineList);
        } else {
            // If the new data is null or empty, show the empty view
            activity.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
