package app.approval.line;

import android.view.View;
import android.widget.CheckBox;

/**
 * This class is a View.OnClickListener for a grandchild row in the approval line.
 * It is constructed with a reference to the ApprovalLineAdapter and a CheckBox.
 */
public class GrandchildRowClickListener implements View.OnClickListener {
    /**
     * The adapter argument is not stored.
     */
    public final CheckBox checkBox; // Reference to the CheckBox

    /**
     * Constructor for the GrandchildRowClickListener class.
     *
     * @param adapter  The ApprovalLineAdapter instance.
     * @param checkBox The CheckBox associated with the grandchild row.
     */
    public GrandchildRowClickListener(ApprovalLineAdapter adapter, CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    /**
     * This method is called when a grandchild row is clicked.
     * It toggles the CheckBox associated with the clicked row.
     *
     * @param v The View that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Goes through the checkbox so its listener runs.
        checkBox.performClick();
    }
}
