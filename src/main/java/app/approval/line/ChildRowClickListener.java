package app.approval.line;

import android.view.View;
import android.widget.CheckBox;

/**
 * A listener for child row click events in the approval line.
 */
public class ChildRowClickListener implements View.OnClickListener {
    public final CheckBox checkBox;

    public ChildRowClickListener(ApprovalLineAdapter adapter, CheckBox checkBox) {
        // The adapter argument is not stored.
        this.checkBox = checkBox;
    }

    /**
     * Callback method when a child row is clicked.
     *
     * @param v The clicked view.
     */
    @Override
    public void onClick(View v) {
        // Toggles the box so its change listener updates the selection.
        checkBox.performClick();
    }
}
