package app.approval.line;

import android.widget.EditText;
import android.widget.RadioGroup;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.model.document.ApprovalLineItem;
import com.telvavia.bizplay.ui.document.approval.add.AddApprovalLineActivity;

import java.util.ArrayList;

/**
 * Listener for changing the checked state of a radio group in the approval line activity.
 */
public class ApprovalTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final AddApprovalLineActivity activity;
    public final EditText editText;

    public ApprovalTypeCheckedListener(AddApprovalLineActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    /**
     * This method is called when the checked state of the radio group changes.
     * It clears the list, updates the search hint and the view type, and restores the search text
     * of the selected radio button.
     *
     * @param group     The radio group in which the checked state has changed.
     * @param checkedId The id of the newly selected radio button.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reset first so every branch starts with sequential off; only the department branch
        // leaves it on.
        activity.searchAdapter.sequential = false;
        if (checkedId == R.id.rd_employee) { // 사원
            // Rows are cleared before the new tab loads so stale rows are not shown with the new
            // view type.
            activity.lineAdapter.getItems().clear();
            // Posting null makes the observers show the empty view until new employee data
            // arrives.
            activity.lineViewModel.getEmployeeLiveData().setValue((ArrayList<ApprovalLineItem>) null);
            activity.lineAdapter.notifyDataSetChanged();
            activity.lineBinding.searchInput.setHint(activity.getString(R.string.approval_11));

            // The view type must be set before restoring text, because the text watcher stores
            // text by view type.
            activity.lineAdapter.setViewType(0);
            // Setting the text triggers the watcher, which writes back the same value into this
            // tab's slot.
            editText.setText(activity.emptyIfNull(activity.tabNames[0]));
            AddApprovalLineActivity.applySearch(activity, activity.tabNames[0]);
        } else if (checkedId == R.id.rd_department) { // 부서
            activity.lineAdapter.getItems().clear();
            activity.lineAdapter.notifyDataSetChanged();
            activity.lineBinding.searchInput.setHint(activity.getString(R.string.approval_12));
            // Department data is requested rather than filtered locally, then the division list
            // fills the rows.
            activity.lineViewModel.requestDivisionInfo();

            activity.lineAdapter.setViewType(1);
            editText.setText(activity.emptyIfNull(activity.tabNames[1]));
            AddApprovalLineActivity.applySearch(activity, activity.tabNames[1]);
            // The department tab returns early so this flag is not reset at the end.
            activity.searchAdapter.sequential = true;
            return;
        } else if (checkedId == R.id.rd_inside) { // 내부
            activity.lineAdapter.getItems().clear();
            activity.lineAdapter.notifyDataSetChanged();
            activity.lineBinding.searchInput.setHint(activity.getString(R.string.approval_11));
            // The inside tab requests employees with its stored search text, empty when none was
            // kept.
            activity.lineViewModel.requestEmployeeInfo("D", activity.emptyIfNull(activity.tabNames[2]));

            activity.lineAdapter.setViewType(2);
            editText.setText(activity.emptyIfNull(activity.tabNames[2]));
            AddApprovalLineActivity.applySearch(activity, activity.tabNames[2]);
        }
        // Reached by the employee and inside tabs and by any unknown id.
        activity.searchAdapter.sequential = false;
    }
}
