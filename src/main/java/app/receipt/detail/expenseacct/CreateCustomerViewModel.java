/*
 * Sends the create-customer transaction and publishes the outcome. setCardInfo must run before
 * createCustomer, which reads the card corp code and number from cardInfo, raises the loading flag
 * and sends BPCD_MBL_C003 with the session. Both callbacks lower loading and post one shared
 * TextPair: its subtitle is the transaction code, and its title is empty on success or holds the
 * error text on failure. On success the customer list returned by the server replaces the held
 * list.
 */
package app.receipt.detail.expenseacct;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.card.base.BaseViewModel;
import app.form.state.ApprovalData;
import app.model.receipt.TextPair;
import app.net.service.TranClient;
import app.network.api.GsonUtil;
import app.receipt.detail.BpCustomerList;
import app.receipt.detail.ReceiptQuery;

import com.telvavia.bizplay.model.receipt.detail.item.BP_CUST_REC;

import java.util.ArrayList;

import org.json.JSONException;

public class CreateCustomerViewModel extends BaseViewModel implements TranClient.TranCallback {
    public TranClient apiRequester;
    public ArrayList<BP_CUST_REC> customers;
    public ApprovalData cardInfo;

    public CreateCustomerViewModel(@NonNull Application application) {
        super(application);

        apiRequester = new TranClient(getApplication(), this);
        mHandleLoading = new MutableLiveData<>();
        // This single TextPair is changed and posted again on every result, so observers always
        // receive the same object.
        mHandleError = new TextPair();
        mErrorLiveData = new MutableLiveData<>();
        customers = new ArrayList<>();
    }

    public void setCardInfo(ApprovalData cardInfo) {
        this.cardInfo = cardInfo;
    }
    public ArrayList<BP_CUST_REC> getCustomers() {
        return customers;
    }

    public void createCustomer(ReceiptQuery body) {
        try {
            mHandleLoading.setValue(true);

            body.put("CARD_CORP_CD", cardInfo.accessor.getCardCorpCode());
            body.put("CARD_NO", cardInfo.accessor.getCardNo());

            // The final true argument is passed through to TranClient unchanged.
            apiRequester.requestWithSession("BPCD_MBL_C003", body, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String tran, Object result) {
        mHandleLoading.setValue(false);

        switch (tran) {
            case "BPCD_MBL_C003":
                BpCustomerList list = GsonUtil.fromJson(result, BpCustomerList.class);

                // The server's list replaces the previous one instead of being added to it, and
                // getCustomers returns this new list afterwards.
                customers = list.bpCustRecs;

                break;
        }

        // The success pair is posted for any transaction code, including codes the switch does not
        // handle.
        mHandleError.setSubtitle(tran);
        mHandleError.setTitle("");

        mErrorLiveData.setValue(mHandleError);
    }
    @Override
    public void onFailure(String tran, Object result) {
        mHandleLoading.setValue(false);

        mHandleError.setSubtitle(tran);
        mHandleError.setTitle(result.toString());

        mErrorLiveData.setValue(mHandleError);
    }
}
