package app.approval.line;

import android.text.Editable;
import android.text.TextWatcher;

import com.telvavia.bizplay.ui.document.approval.add.AddApprovalLineActivity;

/**
 * A TextWatcher implementation for the search functionality in the approval line.
 * This class tracks the text changes in the search field and updates the corresponding tab name.
 */
public class ApprovalSearchTextWatcher implements TextWatcher {

    /**
     * The activity that this TextWatcher is associated with.
     */
    public final AddApprovalLineActivity activity;

    /**
     * Constructs a new ApprovalSearchTextWatcher for the specified activity.
     *
     * @param activity The AddApprovalLineActivity that this TextWatcher is for.
     */
    public ApprovalSearchTextWatcher(AddApprovalLineActivity activity) {
        // The watcher writes into the activity's tab names, so it must be attached only to that
        // activity's search field.
        this.activity = activity;
    }

    /**
     * This method is called to notify you that, within s, the count characters beginning at start are about to be replaced by a new text with length after.
     *
     * @param s     The text before any changes have been made.
     * @param start The start of the portion of text that will be replaced.
     * @param count The number of characters in the text that will be replaced.
     * @param after The number of characters that will be added.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //do nothing.
    }

    /**
     * This method is called to notify you that, within s, the count characters beginning at start have just replaced old text that had length before.
     *
     * @param s      The text after the changes have been made.
     * @param start  The start of the portion of text that has been changed.
     * @param before The length of the portion of text that was replaced.
     * @param count  The number of characters that were added.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //do nothing.
    }

    /**
     * This method is called to notify you that somewhere within s, the text has been changed.
     *
     * @param s The text after the changes have been made.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Get the current view type of the line adapter
        int viewType = activity.lineAdapter.viewType;
        // Each view type keeps its own search text, so switching tabs can restore what was typed
        // there; any other view type leaves the tab names untouched.
        switch (viewType) {
            case 0:
                // If the view type is 0, update the first tab name with the current text
                activity.tabNames[0] = s.toString();
                // Without the break, the text would also overwrite the next tab's entry.
                break;
            case 1:
                // If the view type is 1, update the second tab name with the current text
                activity.tabNames[1] = s.toString();
                break;
            case 2:
                // If the view type is 2, update the third tab name with the current text
                activity.tabNames[2] = s.toString();
                break;
            default:
                // If the view type is none of the above, do nothing
                break;
        }
    }
}
