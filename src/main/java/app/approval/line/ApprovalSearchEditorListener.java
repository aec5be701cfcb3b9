package app.approval.line;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.telvavia.bizplay.ui.document.approval.add.AddApprovalLineActivity;

/**
 * Listener for the editor action events in the approval line search EditText.
 */
public class ApprovalSearchEditorListener implements TextView.OnEditorActionListener {
    /**
     * Held so the search can be applied on the activity that owns the field.
     */
    public final AddApprovalLineActivity activity;

    /**
     * The EditText view for search input.
     */
    public final EditText editText;

    /**
     * Constructor for the ApprovalSearchEditorListener.
     *
     * @param activity The activity that the EditText is in.
     * @param editText The EditText view for search input.
     */
    public ApprovalSearchEditorListener(AddApprovalLineActivity activity, EditText editText) {
        // The search reads the text from this field, not from the view passed to the callback.
        this.activity = activity;
        this.editText = editText;
    }

    /**
     * This method is called when an action is being performed on the EditText.
     * @param v The view that was clicked.
     * @param actionId Identifier of the action. This will be either the identifier you supplied, or EditorInfo.IME_NULL if being called due to the enter key being pressed.
     * @param event If triggered by an enter key, this is the event; otherwise, this is null.
     * @return If you handled the event, return true. If you want to allow the event to be handled by the next receiver, return false.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Check if the action ID is search or done, or if the event is a key down event
        boolean isDoneAction = actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.getAction() == KeyEvent.ACTION_DOWN);
        // If so, apply the search
        if (isDoneAction) {
            // Returning false afterwards lets the default editor handling also run, so the
            // keyboard behaves as usual.
            AddApprovalLineActivity.applySearch(activity, editText.getText().toString());
        }
        // Return false to allow the event to be handled by the next receiver
        return false;
    }
}
