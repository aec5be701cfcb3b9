package app.approval.request;

import android.app.Activity;

import app.cache.StateStore;

import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

public class DocCreatedObserver implements b.o.o {

    public final RequestApprovalActivity activity;

    public DocCreatedObserver(RequestApprovalActivity activity) {
        this.activity = activity;
    }

    /**
     * Any emitted value counts as success: the flag is stored, RESULT_OK is set and the screen
     * closes.
     */
    @Override
    public void a(Object data) {
        StateStore.getInstance().put("CREATE_DOC_SUCCESS", "Y");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
