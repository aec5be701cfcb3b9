/*
 * Drives a mall menu screen. It reads cached session values and banner data, gates menu access on
 * two status codes from the server, and reports outcomes to the view through LiveData. A status
 * response under flag BPCD_MBL_R012 stores the auth and service codes in static fields and may ask
 * the view to show a dialog. selectMenu then either sends a job request or sets a jobAction code.
 * Any response under another flag is read as a job answer that sets an event or a jobAction.
 */
package app.ui.more;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.card.base.BaseViewModel;
import app.cache.StateStore;
import app.config2.BannerInfo;
import bpay.status.BpayStatus;
import app.network.api.GsonUtil;
import app.net.service.TranClient;

import com.brilalin.sws.pref.PreferenceDelegator;

import java.util.ArrayList;

import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

/**
 * ViewModel
 */
public class MallViewModel extends BaseViewModel implements TranClient.TranCallback  {

    public PreferenceDelegator preferences;
    public TranClient paymentHelper;
    public String prefUserId = "";
    /**
     * These ids are read once when the view model is created, so later cache changes do not reach
     * the pay URLs.
     */
    public String channelId = StateStore.getInstance().getString("CHNL_ID");
    public String userId = StateStore.getInstance().getString("USER_ID");
    public String useInttId = StateStore.getInstance().getString("USE_INTT_ID");
    public String jobMessage = "";

    /**
     * Event trigger
     */
    public MutableLiveData<String> event = new MutableLiveData<>();
    public MutableLiveData<Integer> jobAction = new MutableLiveData<>();
    public MutableLiveData<Boolean> dialogShown = new MutableLiveData<>();

    public int selectedIndex;

    /**
     * Static, so the last status response is shared by every instance and outlives any one screen;
     * both stay null until a status response arrives.
     */
    public static String authStatus;
    public static String svsStatus;

    public MallViewModel(Application application) {
        super(application);

        // Creates the loading LiveData that the request and response paths switch on and off.
        mHandleLoading = new MutableLiveData<>();
        new MutableLiveData<>();

        // The client reports back through this object's onSuccess and onFailure.
        paymentHelper = new TranClient(application, this);

        preferences = PreferenceDelegator.a(application);

        loadUserInfo();
    }


    /**
     * @return c_banner_info_rec
     */
    public ArrayList<BannerInfo> getBannerInfo() {

        String json = StateStore.getInstance().getString("c_banner_info_rec");
        //Method of TypeToken with ArrayList
        TypeToken<ArrayList<BannerInfo>> typeToken = new TypeToken<ArrayList<BannerInfo>>(){};

        // Parses the cached JSON array into banner entries; the result for a missing or malformed
        // value depends on GsonUtil.
        ArrayList<BannerInfo> bannerInfos = GsonUtil.fromJson(json, typeToken.getType());

        return bannerInfos;
    }


    /**
     *
     * @param menuIndex Selected Menu
     */
    public void selectMenu(int menuIndex) {
        selectedIndex = menuIndex;

        // Service 1 with auth 1 sends the job request with loading on; service 1 with auth 2 sets
        // jobAction 1; service 1 with any other auth does nothing; any other service, including
        // null before a status arrives, sets jobAction 2.
        if("1".equals(svsStatus) && "1".equals(authStatus)){

            mHandleLoading.setValue(true);

            String url = app.config.AppConstants.server("https://www.mallgate.example/bp_mall_gate_job.jct?SVC_GB=BPAY");

            // Unless its flag is BPCD_MBL_R012, the answer to this request lands in the default
            // branch of onSuccess.
            paymentHelper.requestWithMasterId("", url);

        }else if("1".equals(svsStatus) && "2".equals(authStatus)){
            jobAction.setValue(1);

        }else if("1".equals(svsStatus)){
            return;

        }else{
            jobAction.setValue(2);
        }

    }

    /**
     * Success with Server
     * @param flag Flag
     * @param response Response
     */
    @Override
    public void onSuccess(String flag, Object response) {
        switch (flag){
            case "BPCD_MBL_R012":
                // Each branch clears loading before reading the response, so a parse failure never
                // leaves the spinner running.
                mHandleLoading.setValue(false);
                try{
                    BpayStatus model = GsonUtil.fromJson(response, BpayStatus.class);

                    authStatus = model.authStatus;
                    svsStatus = model.svsStatus;

                    String managerNm = model.magrName;

                    String isDialogShown = PreferenceDelegator.a(mContext)
                            .c("SHOW_DIALOG_KEY");
                    // The dialog request fires whenever SHOW_DIALOG_KEY holds anything but 1,
                    // including a missing or empty value.
                    if (!"1".equals(isDialogShown)) {
                        dialogShown.setValue(true);
                    }
                } catch (Exception e){
                    // A parse failure is printed and swallowed, leaving the earlier status fields
                    // in place.
                    e.printStackTrace();
                }
                break;
            default:
                mHandleLoading.setValue(false);

                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // jobMessage takes JOB_MSG whatever the answer; JOB_YN of N raises BIPLE_ACT,
                    // Y sets jobAction 3, any other value does nothing; a missing key throws
                    // JSONException, which is printed.
                    String masterId = jsonObject.get("JOB_YN").toString();
                    jobMessage = jsonObject.get("JOB_MSG").toString();

                    if(masterId.equals("N")) event.setValue("BIPLE_ACT");
                    else if (masterId.equals("Y")) jobAction.setValue(3);
                    else return; //If No Job Action

                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

    }

    @Override
    public void onFailure(String s, Object o) {
        // A failure only clears loading, and the view gets no event or job action.
        mHandleLoading.setValue(false);
    }

    public MutableLiveData<String> getEvent() {
        return event;
    }

    public LiveData<Integer> getJobAction() {
        return jobAction;
    }

    public void openContact(){
        event.setValue("CONTACT");
    }

    public void openProfile(){
        event.setValue("PROFILE");
    }

    public String getPayUrl(int i){
        String url = "";
        // Index 0 gives the mall gate URL and 1 the pay view URL, both carrying the cached ids;
        // any other index returns the empty string.
        switch (i){
            case 0:
                url = app.config.AppConstants.server("https://www.mallgate.example/bp_mall_gate.act?")+
                        "CHNL_ID="+ channelId +
                        "&USE_INTT_ID="+ useInttId +
                        "&USER_ID="+ userId;
                break;

            case 1:
                url = app.config.AppConstants.server("https://point.mallgate.example/bplpay/api/view_gate_pay.jsp?") +
                        "KEY=payview_0006&SECR_KEY=YOUR_SECRET_KEY"+
                        "&USE_INTT_ID="+ useInttId +
                        "&CUST_IDNT_ID="+ userId +
                        "&PAY_TYPE=BZP";
                break;
        }
        return url;
    }

    public void loadUserInfo(){
        // Refreshes prefUserId from the stored preferences.
        prefUserId = preferences.c("USER_ID");
        preferences.c("BSNN_NM");
        preferences.c("USER_NM");
    }
}
