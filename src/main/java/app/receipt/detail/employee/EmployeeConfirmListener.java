/*
 * Finishes the employee selection screen on click. It builds a result intent from the activity's
 * helper extras plus the view model's selected records under SELECTED_LIST, and returns it with
 * RESULT_OK.
 */
package app.receipt.detail.employee;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telvavia.bizplay.ui.receipt.detail.employee.EmployeeSelectionActivity;

public class EmployeeConfirmListener implements View.OnClickListener {
    public final EmployeeSelectionActivity activity;

    public EmployeeConfirmListener(EmployeeSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent resultIntent = new Intent();
        resultIntent.putExtras(activity.helper.extras);
        resultIntent.putParcelableArrayListExtra("SELECTED_LIST", activity.employeeViewModel.getSelectedItems());

        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }
}
