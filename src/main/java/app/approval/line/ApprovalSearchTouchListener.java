package app.approval.line;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.telvavia.bizplay.ui.document.approval.add.AddApprovalLineActivity;

/**
 * Listener for touch events on search EditText in the approval line activity.
 * This class implements the View.OnTouchListener interface.
 */
public class ApprovalSearchTouchListener implements View.OnTouchListener {

    /**
     * Reference to the activity that the EditText is in.
     */
    public final AddApprovalLineActivity activity;

    /**
     * Reference to the EditText that this listener is attached to.
     */
    public final EditText editText;

    /**
     * Constructor for the ApprovalSearchTouchListener.
     * Initializes the activity and EditText reference.
     *
     * @param activity The activity that the EditText is in.
     * @param editText The EditText that this listener is attached to.
     */
    public ApprovalSearchTouchListener(AddApprovalLineActivity activity, EditText editText) {
        // Both references are kept because the search reads the text from this field, not from the
        // touched view.
        this.activity = activity;
        // The bounds of this field's right drawable decide which touches count as a tap on it.
        this.editText = editText;
    }

    /**
     * This method is called when there is a touch event on the EditText.
     * It checks if the touch event is on the right drawable of the EditText and if it is, it applies the search.
     *
     * @param v     The view that the touch event has been dispatched to.
     * @param event The MotionEvent object containing full information about the event.
     * @return boolean return false to keep the event propagating as it did before.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Check if there is a drawable on the right side of the EditText
        if (editText.getCompoundDrawables()[2] != null) {
            // Check if the touch event is on the right drawable of the EditText
            if (event.getRawX() >= (editText.getRight() - editText.getCompoundDrawables()[2].getBounds().width())) {
                // Apply the search with the text from the EditText
                AddApprovalLineActivity.applySearch(activity, editText.getText().toString());
            }
        }
        // Return false to keep the event propagating as it did before
        return false;
    }
}
