/*
 * Re-filters the employee list on each text change. Empty text ends search mode and rebuilds the
 * full grouping. It also shows the selected-items container again in editable multi-select mode
 * when something is selected. Non-empty text hides that container and rebuilds groups from the
 * matches. The view model's search state is set before buildGroups, which reads it; then the
 * adapter is refreshed and every group expanded.
 */
package app.receipt.detail.employee;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.telvavia.bizplay.ui.receipt.detail.employee.EmployeeSelectionActivity;

public class EmployeeSearchWatcher implements TextWatcher {
    public final EmployeeSelectionActivity activity;

    public EmployeeSearchWatcher(EmployeeSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 0) {
            activity.searchActive = false;
            if (!activity.isSingleSelect && !activity.isReadOnly && activity.employeeViewModel.getSelectedItems().size() > 0) {
                activity.selectedContainer.setVisibility(View.VISIBLE);
            }
            activity.employeeViewModel.setSearchEnabled(false);
            activity.employeeViewModel.setSearchWord("");
            activity.adapter.searchWord = "";

            activity.adapter.groups = activity.employeeViewModel.buildGroups();
        } else {
            activity.searchActive = true;
            activity.selectedContainer.setVisibility(View.GONE);
            activity.employeeViewModel.setSearchEnabled(true);
            activity.employeeViewModel.setSearchWord(s.toString());

            activity.adapter.groups = activity.employeeViewModel.buildGroups();
            // The adapter highlights the trimmed text while the view model filters with the
            // untrimmed text. So "kim " filters with the trailing space but highlights "kim".
            activity.adapter.searchWord = s.toString().trim();
        }
        activity.adapter.notifyDataSetChanged();
        activity.expandAllGroups();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
