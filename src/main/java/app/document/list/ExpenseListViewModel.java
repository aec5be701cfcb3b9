/*
 * Sends the expense list screen's server requests through a TranClient that has this object as its
 * callback, and publishes the outcomes as LiveData. requestLogin sends APPR_LOGIN_R001 to the
 * approval URL with stored credentials and device data; onSuccess parses BPCD_MBL_L022 into draft
 * data and BPAP_MBL_L001 into paper records, and onFailure turns errors into a TextPair. Loading
 * and error state use the inherited mHandleLoading, mHandleError and mErrorLiveData, created in
 * the constructor.
 */
package app.document.list;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import app.approval.DraftInfo;
import app.approval.NextDraftInquiry;
import app.card.base.BaseViewModel;
import app.model.profile.UserJson;
import app.model.receipt.TextPair;
import app.net.service.TranClient;
import app.network.api.GsonUtil;
import app.receipt.approval.ApprovalPaperResponse;
import app.cache.StateStore;

import com.brilalin.sws.pref.PreferenceDelegator;

import java.util.ArrayList;

import org.json.JSONObject;

public class ExpenseListViewModel extends BaseViewModel implements TranClient.TranCallback {

    public StateStore appConfig;
    public PreferenceDelegator preferences;
    public boolean autoLogin;
    public TranClient loginRepository;
    /**
     * Despite its name it receives the NextDraftInquiry from BPCD_MBL_L022.
     */
    public MutableLiveData<NextDraftInquiry> loginResult = new MutableLiveData<>();
    public MutableLiveData<ArrayList<DraftInfo>> itemsResult = new MutableLiveData<>();
    /**
     * Set from BPAP_MBL_L001 responses, the only success that skips the error post.
     */
    public MutableLiveData<ApprovalPaperResponse> receiptResult;

    public ExpenseListViewModel(Application application) {
        super(application);
        appConfig = StateStore.getInstance();
        preferences = PreferenceDelegator.getInstance(getApplication());
        loginRepository = new TranClient(application, this);

        mHandleLoading = new MutableLiveData<>();
        mHandleError = new TextPair();
        mErrorLiveData = new MutableLiveData<>();
        receiptResult = new MutableLiveData<>();

        boolean autoLogin = this.autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    @Override
    public void onSuccess(String dataId, Object result) {

        switch (dataId) {
            case "BPCD_MBL_L022":
                mHandleLoading.setValue(false);
                NextDraftInquiry inquiry = GsonUtil.fromJson(result, NextDraftInquiry.class);
                ArrayList<DraftInfo> items = inquiry.inquiryItems;

                loginResult.setValue(inquiry);
                itemsResult.setValue(items);

                String sizeText = "size : " + itemsResult.getValue().size();

                String inquiryNextApprSeqNo = inquiry.inquiryNextApprSeqNo;
                String inquiryNextDraftDate = inquiry.inquiryNextDraftDate;
                String inquiryNextDraftTime = inquiry.inquiryNextDraftTime;

                break;
            case "APPR_LOGIN_R001": //외부 로그인
                break;
            case "BPAP_MBL_L001":

                mHandleLoading.setValue(false);
                ApprovalPaperResponse rs = GsonUtil.fromJson(result, ApprovalPaperResponse.class);
                receiptResult.setValue(rs);

                return;
        }
        // Reached after BPCD_MBL_L022, APPR_LOGIN_R001 and any unknown id, so mErrorLiveData gets
        // a TextPair with an empty title and the data id as subtitle, even after the L022 results
        // were posted.
        mHandleError.subtitle = dataId;
        mHandleError.title = "";
        mErrorLiveData.setValue(mHandleError);
    }

    @Override
    public void onFailure(String dataId, Object result) {
        // result must not be null, because its string form becomes the error title.
        mHandleLoading.setValue(false);
        mHandleError.subtitle = dataId;
        mHandleError.title = result.toString();
        mErrorLiveData.setValue(mHandleError);
    }

    public void requestLogin() {
        try {
            mHandleLoading.setValue(true);
            JSONObject object = new UserJson();
            object.put("USER_ID", preferences.getString("USER_ID"));
            object.put("PWD", preferences.getString("USER_PW"));
            object.put("CHNL_ID", appConfig.getString("c_channel_id"));
            object.put("PTL_ID", appConfig.getString("c_portal_id"));
            object.put("OS_VERSION", "aos " + Build.VERSION.RELEASE);

            PackageInfo packageInfo = getApplication().getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);
            object.put("APP_VERSION", packageInfo.versionName.trim());

            // The language value is sent uppercased, except "ko", which is sent as "DF"; "en" goes
            // as "EN".
            String language = b.h.l.f_2.a(getApplication());
            if (language.equals("ko")) language = "df"; //기본 한국어
            object.put("LNGG_DSNC", language.toUpperCase());
            object.put("USE_INTT_ID", preferences.getString("JOIN_USE_INTT_ID"));

            // onSuccess has an APPR_LOGIN_R001 case that parses nothing.
            loginRepository.request("APPR_LOGIN_R001", object, appConfig.getString("c_approval_url"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
