/*
 * Acts on a boolean pushed through LiveData. A true result on a new document reloads that document
 * and marks a save as pending; every other case clicks the delete button.
 */
package app.approval.request;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

public class ApprovalCheckObserver implements Observer {

    private final RequestApprovalActivity activity;

    public ApprovalCheckObserver(RequestApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        // Unboxing means a null value throws here.
        boolean result = (boolean) data;
        if (result && activity.isNew) {
            activity.viewModel.loadDocument(activity.paperSeqNo);
            activity.pendingSave = true;
        } else {
            activity.deleteButton.performClick();
        }
        // Only existing documents clear the loading flag.
        if (!activity.isNew) {
            activity.viewModel.setLoading(false);
        }
    }
}
