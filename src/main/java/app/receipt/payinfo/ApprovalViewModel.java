/*
 * Fetches the approval lines for one card approval and publishes them to observers.
 * requestApprovals raises the loading flag, reads the card and approval identifiers from stored
 * preferences and sends them under the given transaction code. The client later calls onSuccess or
 * onFailure with that same code. onSuccess parses the reply into approvalsLiveData and clears
 * loading, while onFailure clears loading and publishes the code and exception text as an error.
 * Only one transaction code is handled; any other code sends nothing and leaves loading raised.
 */
package app.receipt.payinfo;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.card.base.BaseViewModel;
import app.form.state.SimpleData;
import app.model.receipt.TextPair;
import app.net.service.TranClient;
import app.network.api.GsonUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class ApprovalViewModel  extends BaseViewModel implements TranClient.TranCallback {

    public TranClient client;
    public ArrayList<ApprovalLine> approvals;

    public SimpleData preferences;
    /**
     * Observed by the screen; holds the last parsed list, which is null when the reply had no
     * record array.
     */
    public MutableLiveData<ArrayList<ApprovalLine>> approvalsLiveData;

    public ApprovalViewModel(Application application) {
        super(application);
        // Passes this view model as the callback, so replies come back through onSuccess and
        // onFailure.
        client = new TranClient(application, this);
        approvals = new ArrayList<>();
        new ArrayList<>();
        preferences = new SimpleData(application);
        mHandleLoading = new MutableLiveData<>();
        mHandleError = new TextPair();
        mErrorLiveData = new MutableLiveData<>();
        approvalsLiveData = new MutableLiveData<>();
    }

    @Override
    public void onSuccess(String trCode, Object response) {
        try {
            switch (trCode) {
                case "BPCD_MBL_L016": {
                    // If parsing throws, the catch skips every update below, so loading stays true
                    // and no error is posted.
                    approvals = GsonUtil.fromJson(response, ApprovalListResponse.class).approvals;

                    // setValue must run on the main thread, so this depends on the client calling
                    // back there.
                    approvalsLiveData.setValue(approvals);
                    mHandleLoading.setValue(false);
                    break;
                }
            }

            // Runs for every code, handled or not, so observers of the error LiveData get the
            // transaction code with an empty title after each success.
            mHandleError.subtitle = trCode;
            mHandleError.title = "";
            mErrorLiveData.setValue(mHandleError);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String trCode, Object exception) {
        mHandleLoading.setValue(false);
        mHandleError.subtitle = trCode;
        // exception must be non-null; its toString text becomes the error title.
        mHandleError.title = exception.toString();
        mErrorLiveData.setValue(mHandleError);

    }

    public void requestApprovals(String trCode) {
        try {
            mHandleLoading.setValue(true);
            switch (trCode) {
                case "BPCD_MBL_L016": {
                    JSONObject requestData = new ApprovalRequest();
                    // Each identifier is read from the preferences accessor and copied into the
                    // body under the same key name.
                    requestData.put("CARD_NO", preferences.accessor.outer.getString("CARD_NO"));
                    requestData.put("APV_DT", preferences.accessor.outer.getString("APV_DT"));
                    requestData.put("APV_SEQ", preferences.accessor.outer.getString("APV_SEQ"));
                    requestData.put("APV_NO", preferences.accessor.outer.getString("APV_NO"));
                    requestData.put("APPR_SEQ_NO", preferences.accessor.outer.getString("APPR_SEQ_NO"));
                    client.requestWithSession(trCode, requestData, true);
                    break;
                }
            }
        } catch (Exception e) {
            // A failure here is only logged: loading stays true and no error reaches observers.
            e.printStackTrace();
        }
    }

    /**
     * Replaces the store created in the constructor; call it before requestApprovals for the new
     * values to be sent.
     */
    public void setPreferences(SimpleData preferences) {
        this.preferences = preferences;
    }
    public MutableLiveData<ArrayList<ApprovalLine>> getApprovalsLiveData() {
        return approvalsLiveData;
    }

}
