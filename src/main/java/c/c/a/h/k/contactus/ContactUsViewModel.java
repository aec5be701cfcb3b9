/*
 * Holds the contact-us screen state: the user's business name, ID and name are read from
 * preferences once, at construction. sendInquiry posts them with the message as a session request
 * through TranClient, and TranClient reports back to this object. Both callbacks clear the loading
 * flag. Only success emits "FINISH" on closeEvent, while showAlert emits "ALERT" on the same
 * LiveData for the screen to observe.
 */
package c.c.a.h.k.contactus;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.net.service.TranClient;
import app.model.user.JsonRecord;
import app.model.user.UserContact;
import app.card.base.BaseViewModel;
import app.network.api.GsonUtil;

import com.brilalin.sws.pref.PreferenceDelegator;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUsViewModel extends BaseViewModel
        implements TranClient.TranCallback {

    /**
     * Built with this object as its callback, so onSuccess and onFailure below receive this
     * channel's results.
     */
    public TranClient channel;
    public PreferenceDelegator prefs;
    public String bsnnName, userId, userName;
    public MutableLiveData<String> closeEvent;

    public ContactUsViewModel(Application application) {
        super(application);
        channel = new TranClient(application, this);
        mHandleLoading = new MutableLiveData<>();

        closeEvent = new MutableLiveData<>();
        prefs = PreferenceDelegator.getInstance(application);
        // Read once here, so preference changes after construction are not seen by later
        // inquiries.
        bsnnName = prefs.getString("BSNN_NM");
        userId = prefs.getString("USER_ID");
        userName = prefs.getString("USER_NM");
    }

    public void showAlert(){
        closeEvent.setValue("ALERT");
    }

    public MutableLiveData<String> getCloseEvent() {
        return closeEvent;
    }

    public String getUserLabel(){
        // For example, a name of "Tester" and an ID of "t01" give "Tester(t01)".
        return userName + "(" + userId + ")";
    }

    public void sendInquiry(boolean isQ, String msg){
        try{
            // The loading flag takes the caller's isQ value. The dialog callback passes true.
            mHandleLoading.setValue(isQ);

            JSONObject data = new JsonRecord();
            data.put("USER_ID", userId);
            data.put("USER_NM", userName);
            data.put("BSNN_NM", bsnnName);
            data.put("MOBL_CD", "0");
            data.put("INQR_TXT", msg);
            // The request goes under transaction ID BPCD_MBL_P007. If building the JSON throws,
            // nothing is sent and the loading flag keeps the value set above.
            channel.requestWithSession("BPCD_MBL_P007", data, true);
        } catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String tranId, Object data) {
        mHandleLoading.setValue(false);

        // The response is parsed into UserContact before the screen is told to finish.
        UserContact response = GsonUtil.fromJson(data, UserContact.class);
        String info = response.userId + " - " + response.phoneNumber;

        closeEvent.setValue("FINISH");
    }

    @Override
    public void onFailure(String tranId, Object data) {
        // A failure only stops loading. closeEvent is not set, so the screen stays open.
        mHandleLoading.setValue(false);
    }
}
