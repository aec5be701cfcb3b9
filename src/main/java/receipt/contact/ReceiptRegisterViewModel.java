/*
 * Registers a receipt user for a card by sending one session request with the card company code,
 * card number and a one-element user record array. A loading state is switched on before sending.
 * onSuccess turns loading off; onFailure leaves it unchanged.
 */
package receipt.contact;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONArray;
import org.json.JSONObject;

import app.card.base.BaseViewModel;
import app.model.misc.ExtraJson;
import app.net.service.TranClient;

public class ReceiptRegisterViewModel extends BaseViewModel implements TranClient.TranCallback
{
    public MutableLiveData<String> resultLiveData;

    public TranClient requester;

    public ReceiptRegisterViewModel(Application application)
    {
        super(application);

        this.requester = new TranClient(application, this);

        mHandleLoading = new MutableLiveData<>();

        resultLiveData = new MutableLiveData<>();
    }

    /**
     * JSON building errors are printed rather than thrown, in which case loading has already been
     * switched on and no request is sent.
     */
    public void registerReceipt(String cardCorpCode, String cardNumber, JSONObject userRecord)
    {
        try
        {
            mHandleLoading.setValue(true);

            JSONObject json = new ExtraJson();
            json.put("CARD_CORP_CD", cardCorpCode);
            json.put("CARD_NO", cardNumber);

            JSONArray array = new JSONArray();
            array.put(userRecord);

            json.put("RCPT_USER_REC", array);

            requester.requestWithSession("BPCD_MBL_D003", json, true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String s, Object o) {mHandleLoading.setValue(false);}

    @Override
    public void onFailure(String s, Object o) {}
}
