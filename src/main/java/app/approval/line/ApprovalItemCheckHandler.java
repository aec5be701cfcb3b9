package app.approval.line;

import android.os.Handler;

import com.telvavia.bizplay.ui.document.approval.add.AddApprovalLineActivity;

/**
 * Handler for the item check event in the approval line activity.
 */
public class ApprovalItemCheckHandler implements ApprovalLineAdapter.OnItemCheckedListener {
    /**
     * Reads the view model lists by position, so positions must index the list that matches the
     * current view type.
     */
    public final AddApprovalLineActivity activity;

    /**
     * One handler serves every row listener; they cast the adapter listener to this type.
     */
    public ApprovalItemCheckHandler(AddApprovalLineActivity activity) {
        this.activity = activity;
    }

    /**
     * This method is called when an item in the approval line is checked or unchecked.
     * It updates the search adapter and the UI based on the selection state.
     *
     * @param position The position of the item in the approval line list.
     * @param checked  Whether the item is checked or not.
     */
    public void onItemChecked(int position, boolean checked) {
        // The position is looked up in the division list when view type is 1 and in the employee
        // list otherwise, so those lists must stay aligned with the shown rows.
        if (checked) {
            if (activity.lineAdapter.viewType == 1) { //div
                activity.searchAdapter.addItem(activity.lineViewModel.getDivisionLines().get(position));
            } else {
                activity.searchAdapter.addItem(activity.lineViewModel.getEmployeeLines().get(position));
            }
            Handler handler = new Handler();
            // Posted so the count is read after the adapter change has been applied.
            handler.post(() -> activity.resultList.smoothScrollToPosition(activity.searchAdapter.getItemCount()));
            activity.confirmButton.setEnabled(true);
        } else {
            if (activity.lineAdapter.viewType == 1) {
                activity.searchAdapter.removeItem(activity.lineViewModel.getDivisionLines().get(position));
            } else {
                activity.searchAdapter.removeItem(activity.lineViewModel.getEmployeeLines().get(position));
            }
            // The confirm button is only disabled once nothing remains selected.
            if (activity.searchAdapter.items.isEmpty()) {
                activity.confirmButton.setEnabled(false);
            }
        }
    }
}
