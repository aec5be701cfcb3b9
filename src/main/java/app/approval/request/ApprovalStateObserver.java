package app.approval.request;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

public class ApprovalStateObserver implements Observer {

    public final RequestApprovalActivity activity;

    public ApprovalStateObserver(RequestApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object isAddable) {
        // Redraws the panel with the current line info when lines can be added; outside edit mode
        // the panel is locked.
        if ((Boolean) isAddable) {
            activity.adapter.setItems(activity.viewModel.getApproverList());
            if (!activity.isEditMode) activity.adapter.editable = false;
        }
        // An edited line's reload goes out after its save has come back, so it reads what was saved.
        if (activity.pendingSave && !activity.isNew) {
            activity.viewModel.loadDocument(activity.paperSeqNo);
        }
    }
}
