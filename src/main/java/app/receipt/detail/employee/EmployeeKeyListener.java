/*
 * Handles keys on the employee search field. An Enter key-down hides the soft keyboard for the
 * search edit's window and consumes the event. Key-ups and all other keys return false, so the
 * view handles them normally.
 */
package app.receipt.detail.employee;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvavia.bizplay.ui.receipt.detail.employee.EmployeeSelectionActivity;

public class EmployeeKeyListener implements View.OnKeyListener {
    public final EmployeeSelectionActivity activity;

    public EmployeeKeyListener(EmployeeSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);

                    // Consuming the Enter press keeps the edit text from acting on it, so no
                    // newline is entered.
                    return true;
            }
        }

        return false;
    }
}
