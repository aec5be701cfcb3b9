package app.approval.line;

import android.view.View;

import com.telvavia.bizplay.ui.document.approval.add.AddApprovalLineActivity;
import com.brilalin.sws.ui.FlexibleToolBar;

/**
 * Listener to handle the back button click event in the approval line activity.
 */
public class ApprovalBackClickListener implements FlexibleToolBar.OnToolBarClickListener {
    /**
     * Reference to the activity.
     */
    public final AddApprovalLineActivity activity;

    /**
     * Constructor to initialize the listener with the activity.
     *
     * @param activity The activity that uses this listener.
     */
    public ApprovalBackClickListener(AddApprovalLineActivity activity) {
        // The listener holds the activity for as long as the toolbar keeps it, so it should not
        // outlive the activity.
        this.activity = activity;
    }

    /**
     * This method is called when a toolbar item is clicked.
     *
     * @param status The status of the toolbar item.
     * @param v      The view that was clicked.
     */
    @Override
    public void onToolBarClick(int status, View v) {
        // Check if the back button was clicked
        if (status == 0) {
            // Call the onBackPressed method of the activity
            activity.onBackPressed();
        }
    }
}
