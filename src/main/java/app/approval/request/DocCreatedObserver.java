/*
 * Unlike DocCreatedFlagObserver, this reacts to every emission, whatever its value, by recording
 * success, setting RESULT_OK and finishing the activity.
 */
package app.approval.request;

import android.app.Activity;

import androidx.lifecycle.Observer;

import app.cache.StateStore;

import com.telvavia.bizplay.ui.document.approval.request.RequestApprovalActivity;

public class DocCreatedObserver implements Observer {

    public final RequestApprovalActivity activity;

    public DocCreatedObserver(RequestApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object data) {
        StateStore.getInstance().put("CREATE_DOC_SUCCESS", "Y");
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
