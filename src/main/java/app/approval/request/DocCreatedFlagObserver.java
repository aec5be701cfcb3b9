/*
 * Closes the request screen after a document is created, but only for a true value: it records "Y"
 * under "CREATE_DOC_SUCCESS", returns RESULT_OK and finishes. A false value does nothing, and a
 * null value fails on unboxing.
 */
package app.approval.request;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.cache.StateStore;

import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

public class DocCreatedFlagObserver implements Observer {

    public final RequestApprovalActivity activity;

    public DocCreatedFlagObserver(RequestApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object created) {
        if ((Boolean) created) {
            StateStore.getInstance().put("CREATE_DOC_SUCCESS", "Y");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
