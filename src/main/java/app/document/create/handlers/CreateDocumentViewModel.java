/*
 * Runs two kinds of network work for document creation and publishes the results through LiveData.
 * requestApprLines sends transaction BPCD_MBL_L015 with an inquiry code. The transaction callback
 * parses L015 or L018 responses into apprLines, apprLinesAlt or docDetail, or posts an empty-popup
 * key when no approval lines come back. setPendingItems uploads files one at a time: each upload
 * callback posts its result or error, then either starts the next upload or, after the last one,
 * resets the queue and clears the loading flag. Session identifiers read from StateStore in the
 * constructor go into every upload request.
 */
package app.document.create.handlers;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.approval.ApprovalPaperJson;
import app.card.base.BaseViewModel;
import app.cache.StateStore;
import app.model.file.FileInfo;
import app.model.pair.TextPair;
import app.net.service.TranClient;
import app.network.api.GsonUtil;
import app.receipt.card.CardApprovalRecord;
import app.upload.UploadClient;
import app.upload.UploadRequest;

import com.telvavia.bizplay.model.document.L015_RES;
import com.telvavia.bizplay.model.document.L018_RES;

import java.util.ArrayList;

public class CreateDocumentViewModel extends BaseViewModel implements TranClient.TranCallback, UploadClient.UploadCallback {

    public MutableLiveData<L015_RES> apprLines;
    /**
     * Receives L015 results when inquiryCode is "0"; apprLines receives all the others.
     */
    public MutableLiveData<L015_RES> apprLinesAlt;
    public MutableLiveData<L018_RES> docDetail;
    public MutableLiveData<String> errorMessage;
    /**
     * Posted the key CREATE_DOC_EMPTY_POPUP when the approval line list is null or empty.
     */
    public MutableLiveData<String> emptyPopup;
    public MutableLiveData<ArrayList<CardApprovalRecord>> recLines;
    /**
     * Gets one FileInfo for each upload whose response parses, in upload order.
     */
    public MutableLiveData<FileInfo> apprResult;

    public TranClient apiClient;
    /**
     * Replaced by a new client for each upload.
     */
    public UploadClient apprLoader;

    public StateStore appPreferences;
    public String inquiryCode = "";
    public String erpApprCode = "";
    public String message = "";
    /**
     * Session identifiers read once here and copied into every upload request.
     */
    public String channelId, ptlId, useInttId, userId;

    /**
     * Upload queue: the first element of each pair is the file and the second is its name.
     */
    public ArrayList<TextPair> pendingItems;
    /**
     * Index of the upload in flight; it returns to 0 once the last item finishes.
     */
    public int currentIndex = 0;
    /**
     * Set when currentIndex reaches the last index, so the next upload callback ends the run.
     */
    public boolean isLastItem;


    public CreateDocumentViewModel(Application application) {
        super(application);
        apiClient = new TranClient(application, this);
        appPreferences = StateStore.getInstance();
        apprLoader = new UploadClient(getApplication(), this);
        apprLines = new MutableLiveData<>();
        apprLinesAlt = new MutableLiveData<>();
        mHandleLoading = new MutableLiveData<>();
        recLines = new MutableLiveData<>();
        emptyPopup = new MutableLiveData<>();
        erpApprCode = appPreferences.getString("ERP_APPR_CD");
        errorMessage = new MutableLiveData<>();
        docDetail = new MutableLiveData<>();
        apprResult = new MutableLiveData<>();
        channelId = StateStore.getInstance().getString("CHNL_ID");
        ptlId = StateStore.getInstance().getString("PTL_ID");
        useInttId = StateStore.getInstance().getString("USE_INTT_ID");
        userId = StateStore.getInstance().getString("USER_ID");
    }

    /**
     * The inquiry code is stored before sending because the response handler uses it to choose the
     * destination LiveData.
     */
    public void requestApprLines(String _inquiryCode) {
        mHandleLoading.setValue(true);
        this.inquiryCode = _inquiryCode;
        login();
    }

    /**
     * Sends BPCD_MBL_L015 with INQ_CD set to the stored inquiry code. Exceptions while building or
     * sending are only printed.
     */
    private void login() {
        try {
            mHandleLoading.setValue(true);
            ApprovalPaperJson json = new ApprovalPaperJson();
            json.put("INQ_CD", inquiryCode);
            apiClient.requestWithSession("BPCD_MBL_L015", json, true);
        }
        catch (Exception e) {e.printStackTrace();}
    }


    /**
     * Keeps the caller's list as the queue and starts at currentIndex. The queue is cleared in
     * place when the run ends, so the caller's list ends up empty.
     */
    public void setPendingItems(ArrayList<TextPair> items) {
        pendingItems = items;
        requestNextItem();
    }

    // Uploads the pending items one after another; the callbacks advance currentIndex.
    public void requestNextItem() {
        try {
            // An empty queue does nothing and leaves the loading flag as it was. A null queue
            // throws, and the exception is caught.
            if (pendingItems.size() == 0) return;
            // With three items, isLastItem is set when currentIndex is 2, so the third callback
            // ends the run. With one item it is set on the first call.
            if (currentIndex == pendingItems.size() - 1) {
                isLastItem = true;
            }
            TextPair current = pendingItems.get(currentIndex);
            apprLoader = new UploadClient(getApplication(), this);
            mHandleLoading.setValue(true);
            UploadRequest request = new UploadRequest();
            request.channelId = channelId;
            request.ptlId = ptlId;
            request.useInttId = useInttId;
            request.userId = userId;
            request.file = current.first;
            request.fileName = current.second;
            apprLoader.upload(request);
        }
        catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public void onSuccess(Object data) {
        try {
            FileInfo info = GsonUtil.fromJson(data, FileInfo.class);
            apprResult.setValue(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isLastItem) {
            mHandleLoading.setValue(false);
            isLastItem = false;
            currentIndex = 0;
            pendingItems.clear();
        }
        else {
            currentIndex++;
            requestNextItem();
        }
    }

    @Override
    public void onFailure(String error) {
        if (isLastItem) {
            mHandleLoading.setValue(false);
            isLastItem = false;
            currentIndex = 0;
            pendingItems.clear();
            mHandleLoading.setValue(false);
            errorMessage.setValue(error);
        }
        else {
            errorMessage.setValue(error);
            currentIndex++;
            requestNextItem();
        }
    }

    @Override
    public void onSuccess(String tranCode, Object data) {
        mHandleLoading.setValue(false);
        Object response = null;
        MutableLiveData destination = null;
        switch (tranCode) {
            case "BPCD_MBL_L015":
                response = GsonUtil.fromJson(data, L015_RES.class);
                L015_RES result = (L015_RES) response;
                // A missing or empty line list stops here with only the popup key posted; neither
                // apprLines nor apprLinesAlt changes.
                if (result.apprLineRecs == null || result.apprLineRecs.size() == 0) {
                    emptyPopup.setValue("CREATE_DOC_EMPTY_POPUP");
                    mHandleLoading.setValue(false);
                    return;
                }
                destination = inquiryCode.equals("0") ? apprLinesAlt : apprLines;
                break;
            case "BPCD_MBL_L018":
                response = GsonUtil.fromJson(data, L018_RES.class);
                destination = docDetail;
                break;
        }
        if (destination == null) return;
        destination.setValue(response);
    }

    @Override
    public void onFailure(String tranCode, Object message) {

    }

    public MutableLiveData<String> getEmptyPopup() {
        return emptyPopup;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<ArrayList<CardApprovalRecord>> getRecLines() {
        return recLines;
    }

    public MutableLiveData<L015_RES> getApprLines() {
        return apprLines;
    }

    public String getMessage() {
        return message;
    }

    public MutableLiveData<FileInfo> getApprResult() {
        return apprResult;
    }

}
