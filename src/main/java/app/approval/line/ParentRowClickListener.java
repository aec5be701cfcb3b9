package app.approval.line;

import android.view.View;
import android.widget.CheckBox;

/**
 * A listener for parent row click events in the approval line.
 */
public class ParentRowClickListener implements View.OnClickListener {
    /**
     * The CheckBox associated with this row click listener.
     */
    public final CheckBox checkBox;

    /**
     * Constructor for the ParentRowClickListener.
     *
     * @param adapter  The ApprovalLineAdapter this listener is associated with.
     * @param checkBox The CheckBox to be toggled when the row is clicked.
     */
    public ParentRowClickListener(ApprovalLineAdapter adapter, CheckBox checkBox) {
        // The adapter argument is not stored; only the checkbox is needed.
        this.checkBox = checkBox;
    }

    /**
     * Callback method when a row is clicked.
     *
     * @param v The View that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Going through the checkbox keeps the item flag and selection in step.
        checkBox.performClick();
    }
}
