/*
 * Holds the state for the business-trip document screen and turns server and upload callbacks into
 * MutableLiveData updates that the screen observes. Transactions go out through apiClient, and
 * onSuccess(String, Object) sends each answer to the LiveData for its transaction code, while
 * onError hands a message to the CreateListener. File uploads run as a chain, one at a time:
 * setItems stores the list, requestNextItem uploads items[itemIndex], and the upload callbacks
 * move the index on until the last item, then reset itemIndex, isLastItem and the list.
 * mHandleLoading is raised at each request and cleared when a transaction answers or the last
 * upload ends.
 */
package app.document.biztrip.receipt;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.telvavia.bizplay.model.document.BPAP_L002_RES;
import com.telvavia.bizplay.model.document.L015_RES;
import com.telvavia.bizplay.model.document.L018_RES;
import com.telvavia.bizplay.model.receipt.biztrip.BIZ_TRIP_CTG_REC;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.approval.ApprovalDetailJson;
import app.approval.ApprovalPaperJson;
import app.approval.BizTripCostList;
import app.cache.StateStore;
import app.card.base.BaseViewModel;
import app.model.file.FileInfo;
import app.model.pair.TextPair;
import app.net.service.TranClient;
import app.network.api.GsonUtil;
import app.receipt.card.CardApprovalRecord;
import app.upload.UploadClient;
import app.upload.UploadRequest;
import b.h.l.f_2;
import trip.config.TripCategoryList;

public class CreateBizTripViewModel extends BaseViewModel implements TranClient.TranCallback, UploadClient.UploadCallback
{


    /**
     * Receives the transaction code and the message taken from a failed transaction's result.
     */
    public interface CreateListener
    {
        void onError(String code, String message);
    }

    /** A CreateListener that leaves errors to the screen's own observers. */
    public static class ItemSelectListener implements CreateListener {
        @Override
        public void onError(String code, String message) {
        }
    }

    /**
     * Built with this view model as its callback, so every answer arrives in onSuccess(String,
     * Object) or onError below.
     */
    public final TranClient apiClient;

    /**
     * Replaced by a fresh UploadClient for each upload in requestNextItem.
     */
    public UploadClient transactionRunner;
    public final MutableLiveData<L015_RES> inquiryResultLiveData;
    /**
     * Gets L015 results when inquiryCode is "0"; inquiryResultLiveData gets them for any other
     * code.
     */
    public final MutableLiveData<L015_RES> zeroInquiryResultLiveData;


    public MutableLiveData<ArrayList<CardApprovalRecord>> receiptListLiveData;
    public CreateListener listener;
    public final MutableLiveData<String> messageLiveData;



    public final MutableLiveData<String> errorLiveData;
    public final MutableLiveData<BizTripCostList> otherLiveData;

    public String erpApprovalCode;
    public final MutableLiveData<L018_RES> bizTripLiveData;

    public final MutableLiveData<FileInfo> resultLiveData;
    public MutableLiveData<String> resultTextLiveData;
    /**
     * Index into items of the upload in flight; reset to 0 once the last upload answers.
     */
    public int itemIndex = 0;
    /**
     * Set by requestNextItem when itemIndex reaches the last index, and read by the upload
     * callbacks to end the chain.
     */
    public boolean isLastItem;

    public final MutableLiveData<BPAP_L002_RES> paperLiveData;

    public final MutableLiveData<ArrayList<BIZ_TRIP_CTG_REC>> categoryLiveData;

    public final ArrayList<CardApprovalRecord> selectedItems;
    /**
     * Upload queue where first is the file and second its file name; null until setItems is
     * called.
     */
    public ArrayList<TextPair> items;

    /**
     * Kept so that onSuccess can choose which LiveData receives the L015 result.
     */
    public String inquiryCode = "";

    public String text;
    public int count;

    /**
     * These session values are read once, when the view model is built, and copied into every
     * upload request.
     */
    public final String channelId = StateStore.getInstance().getString("CHNL_ID");
    public final String portalId = StateStore.getInstance().getString("PTL_ID");
    public final String usageIntId = StateStore.getInstance().getString("USE_INTT_ID");
    public final String userId = StateStore.getInstance().getString("USER_ID");


    /**
     * Stores the code, then sends BPCD_MBL_L015 with INQ_CD and the paper sequence number; the
     * answer is handled in the BPCD_MBL_L015 case of onSuccess.
     */
    public void requestInquiry(String code, String paperSeqNo) {

        mHandleLoading.setValue(true);

        this.inquiryCode = code;

        try {
            mHandleLoading.setValue(true);
            String inqCd = inquiryCode;
            ApprovalPaperJson jsonObject = new ApprovalPaperJson();
            jsonObject.put("INQ_CD", inqCd);
            jsonObject.setPaperSeqNo(paperSeqNo);
            apiClient.requestWithSession("BPCD_MBL_L015", jsonObject, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes the message from RSLT_MSG when the result is a JSONObject that has it, and from
     * result.toString() when it is not a JSONObject; a JSONObject without RSLT_MSG gives an empty
     * message.
     */
    @Override
    public void onError(String errCode, Object result)
    {
        String message = "";
        if (result instanceof JSONObject)
        {
            JSONObject object = (JSONObject) result;
            if (object.has("RSLT_MSG"))
            {
                try
                {
                    message = object.getString("RSLT_MSG");
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }
        else
        {
            message = "" + result.toString();
        }
        // Loading is cleared on this path; the listener must be set before any request,
        // otherwise this call throws.
        mHandleLoading.setValue(false);
        listener.onError(errCode, message);
    }

    /**
     * The first argument is the transaction code, and the switch uses it to pick the response type
     * and the LiveData that receives it.
     */
    @Override
    public void onSuccess(String errCode, Object result)
    {

        mHandleLoading.setValue(false);

        switch (errCode)
        {
            case "BPCD_MBL_L015":
            {
                L015_RES response = GsonUtil.fromJson(result, L015_RES.class);

                // An empty approval-line list publishes CREATE_DOC_EMPTY_POPUP instead of the
                // response, and the break leads to the final loading update.
                if (response.apprLineRecs.size() != 0)
                {
                    if (inquiryCode.equals("0"))
                    {
                        zeroInquiryResultLiveData.setValue(response);
                    }
                    else
                    {
                        inquiryResultLiveData.setValue(response);
                    }
                    return;
                }
                else
                {
                    messageLiveData.setValue("CREATE_DOC_EMPTY_POPUP");
                }
            }
            break;

            case "BPCD_MBL_L018":
            {
                L018_RES response = GsonUtil.fromJson(result, L018_RES.class);
                bizTripLiveData.setValue(response);
            }
            return;

            case "BPAP_MBL_L002":
            {
                BPAP_L002_RES response = GsonUtil.fromJson(result, BPAP_L002_RES.class);
                paperLiveData.setValue(response);
            }
            return;

            // Only the category list inside the response is published, not the whole
            // TripCategoryList.
            case "BPTR_MBL_L001":
            {
                TripCategoryList response = GsonUtil.fromJson(result, TripCategoryList.class);
                categoryLiveData.setValue(response.categories);
            }
            break;

            case "BPTR_MBL_L011":
            {
                BizTripCostList response = GsonUtil.fromJson(result, BizTripCostList.class);
                otherLiveData.setValue(response);
            }
            return;

            default: {
                return;
            }
        }

        // Reached only through the break cases (empty L015 and BPTR_MBL_L001); loading was already
        // cleared at the top of the method.
        mHandleLoading.setValue(false);

    }

    public void setListener(CreateListener listener)
    {
        this.listener = listener;
    }

    public void clearSelectedItems() {
        selectedItems.clear();
    }

    public MutableLiveData<L015_RES> getInquiryResultLiveData() {
        return inquiryResultLiveData;
    }

    /**
     * Upload success: a FileInfo that fails to parse is only printed, and the chain still moves
     * on. With three items, answers at index 0 and 1 start the next upload, and the answer at
     * index 2 ends the chain.
     */
    @Override
    public void onSuccess(Object result)
    {
        try
        {
            FileInfo response = GsonUtil.fromJson(result, FileInfo.class);
            resultLiveData.setValue(response);

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        if (isLastItem)
        {

            mHandleLoading.setValue(false);

            isLastItem = false;
            itemIndex = 0;
            items.clear();
        }
        else
        {
            itemIndex++;
            requestNextItem();
        }


    }

    /**
     * Each failure is posted to errorLiveData, but the chain still continues, so one failed file
     * does not stop the uploads after it.
     */
    @Override
    public void onFailure(String errMsg)
    {
        if (isLastItem)
        {

            mHandleLoading.setValue(false);
            isLastItem = false;
            itemIndex = 0;
            items.clear();
            mHandleLoading.setValue(false);
            errorLiveData.setValue(errMsg);
        }
        else
        {
            errorLiveData.setValue(errMsg);
            itemIndex++;
            requestNextItem();
        }
    }

    public void setLoading(boolean loading){
        mHandleLoading.setValue(loading);
    }

    public MutableLiveData<FileInfo> getResultLiveData()
    {
        return resultLiveData;
    }

    /**
     * Starts the chain from the current itemIndex, which is 0 after construction or after a chain
     * has finished.
     */
    public void setItems(ArrayList<TextPair> items)
    {
        //items를 전달받은 상태에서 로딩 발생 시작.
        this.items = items;
        requestNextItem();
    }

    /**
     * An empty list returns before loading is raised or anything is uploaded. With a single item,
     * the first call already marks it as the last.
     */
    public void requestNextItem()
    {
        try
        {
            if (items.size() == 0)
            {
                return;
            }

            if (itemIndex == items.size() - 1)
            {
                isLastItem = true;
            }

            TextPair item = items.get(itemIndex);

            transactionRunner = new UploadClient(getApplication(), this);

            mHandleLoading.setValue(true);

            UploadRequest request = new UploadRequest();
            request.channelId = channelId;
            request.ptlId = portalId;
            request.useInttId = usageIntId;
            request.userId = userId;
            // The TextPair's first value is sent as the file and its second as the file name.
            request.file = item.first;
            request.fileName = item.second;

            transactionRunner.upload(request);

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public MutableLiveData<String> getErrorLiveData2()
    {
        return errorLiveData;
    }



    public MutableLiveData<ArrayList<BIZ_TRIP_CTG_REC>> getCategoryLiveData()
    {
        return categoryLiveData;
    }

    public MutableLiveData<String> getMessageLiveData()
    {
        return messageLiveData;
    }

    public MutableLiveData<ArrayList<CardApprovalRecord>> getReceiptListLiveData()
    {
        return receiptListLiveData;
    }

    public MutableLiveData<String> getResultTextLiveData()
    {
        return resultTextLiveData;
    }

    public ArrayList<CardApprovalRecord> getSelectedItems()
    {
        return selectedItems;
    }

    public MutableLiveData<BizTripCostList> getOtherLiveData()
    {
        return otherLiveData;
    }

    /**
     * mHandleLoading is inherited from BaseViewModel and assigned here; listener stays null until
     * setListener is called.
     */
    public CreateBizTripViewModel(Application app) {
        super(app);

        apiClient = new TranClient(app,this);
        transactionRunner   = new UploadClient(getApplication(), this);
        inquiryResultLiveData = new MutableLiveData<>();
        zeroInquiryResultLiveData = new MutableLiveData<>();
        mHandleLoading = new MutableLiveData<>();
        receiptListLiveData = new MutableLiveData<>();

        messageLiveData= new MutableLiveData<>();


        errorLiveData= new MutableLiveData<>();
        otherLiveData= new MutableLiveData<>();


        erpApprovalCode = StateStore.getInstance().getString("ERP_APPR_CD");

        bizTripLiveData = new MutableLiveData<>();
        resultLiveData =new MutableLiveData<>();


        resultTextLiveData =new MutableLiveData<>();
        paperLiveData= new MutableLiveData<>();
        categoryLiveData= new MutableLiveData<>();

        selectedItems =new ArrayList<>();


    }

    public MutableLiveData<BPAP_L002_RES> getPaperLiveData() {
        return paperLiveData;
    }

    /**
     * Subtracts amount from the total held in resultTextLiveData, with commas stripped from both,
     * then formats the result with f_2.l. For example, "10,000" minus "2,500" gives the Double
     * 7500.0, whose string "7500.0" is formatted. resultTextLiveData must already hold a numeric
     * value, or this throws.
     */
    public void updateBalance(String amount) {
        Double total = Double.parseDouble(resultTextLiveData.getValue().replaceAll(",", ""));
        Double itemPrice = Double.parseDouble(amount.replaceAll(",", ""));
        String result = Double.toString(total - itemPrice);
        result = f_2.l(result);

        resultTextLiveData.setValue(result);

    }

    /**
     * Sends BPAP_MBL_L002 with PAPER_SEQ_NO; the answer goes to paperLiveData through onSuccess.
     */
    public void requestPaper(String paperSeqNo)
    {
        try
        {
            mHandleLoading.setValue(true);
            JSONObject jsonObject = new ApprovalDetailJson();
            jsonObject.put("PAPER_SEQ_NO", paperSeqNo);
            apiClient.requestWithTarget("BPAP_MBL_L002", jsonObject, 0);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
