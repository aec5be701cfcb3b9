/*
 * Backs the profile screen with the business list, the profile refresh and logout. The constructor
 * fills the user fields from preferences.c. loadUsageList builds the switchable business list, and
 * findSelectedName, which needs that list first, picks the current entry and posts its index.
 * requestAction sends "BPCD_MBL_P001" or "BPCD_MBL_P002" through TranClient. onSuccess stores the
 * returned profile in StateStore and preferences, and both logout outcomes end in clearSession. UI
 * events leave as strings on messageLiveData.
 */
package app.ui.profile.listener;

import android.app.Application;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import com.brilalin.sws.pref.PreferenceDelegator;

import app.card.base.BaseViewModel;
import app.model.profile.JoinService;
import app.model.profile.UserListJson;
import app.model.profile.UserProfile;
import app.model.request.WrapperJson;
import app.model.usage.KeyValue;
import app.net.service.TranClient;
import app.network.api.GsonUtil;
import app.cache.StateStore;
import app.util.KeyboardUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfileViewModel extends BaseViewModel implements TranClient.TranCallback {

    public TranClient service;

    public PreferenceDelegator preferences;

    public MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    public MutableLiveData<String> nameLiveData;
    public MutableLiveData<Integer> selectedIndexLiveData;

    public ArrayList<KeyValue> usageList;
    public String userName = "";

    /**
     * Assigned only in the constructor, so the preference writes in onSuccess do not change these
     * fields for this instance.
     */
    public String userId, joinName, currentIntt, joinIntt;

    public ProfileViewModel(Application application) {
        super(application);

        service = new TranClient(application, this);

        preferences = PreferenceDelegator.a(application);

        new MutableLiveData<>();
        selectedIndexLiveData = new MutableLiveData<>();
        mHandleLoading = new MutableLiveData<>();
        nameLiveData = new MutableLiveData<>();

        preferences.c("USER_NM");
        userId = preferences.c("USER_ID");
        currentIntt = preferences.c("USE_INTT_ID");
        userName = preferences.c("BSNN_NM");
        joinIntt = preferences.c("JOIN_USE_INTT_ID");
        joinName = preferences.c("JOIN_BSNN_NM");
    }

    public LiveData<String> getMessage() {
        return messageLiveData;
    }
    public LiveData<String> getName() {
        return nameLiveData;
    }
    public LiveData<Integer> getSelectedIndex() { return selectedIndexLiveData; }

    /*
     * 사용자 이업자번호 리스트 생성
     */
    public ArrayList<KeyValue> loadUsageList() {
        // A fresh list replaces the old one on every call, and it is never null.
        usageList = new ArrayList<>();
        try {
            // Parses the "USE_INTT_REC" string as a JSON array. onSuccess passes
            // GsonUtil.toJson(user.useInttList) under the same key. Each element's joinUseInttId
            // becomes a key and its joinBsnnNm a value.
            JSONArray usageArray = new JSONArray(PreferenceDelegator.a(mContext).c("USE_INTT_REC"));

            for(int i = 0; i < usageArray.length(); ++i) {
                JoinService usage = GsonUtil.fromJson(usageArray.get(i), JoinService.class);
                KeyValue item = new KeyValue();
                item.key = usage.joinUseInttId;
                item.value = usage.joinBsnnNm;

                usageList.add(item);
            }
        } catch (Exception e) {
            // On a missing or malformed array, the entries added before the error are kept and
            // returned.
            e.printStackTrace();
        }
        return usageList;
    }

    /*
     * 현재 선택 된 사업자번호 찾기
     */
    public String findSelectedName() {
        // Throws NullPointerException if loadUsageList has not run. The first matching index wins,
        // and the saved-credentials branch is tried before the current-business branch at each
        // index. Example: keys ["A","B"], credentials saved, joinIntt "B", currentIntt "A": at i=0
        // the first branch fails, but currentIntt matches, so index 0 is posted and userName
        // returned.
        for(int i = 0; i < usageList.size(); ++i) {
            // 간편로그인 시 간편로그인 정보로 대체
            if(!preferences.c("USER_ID").isEmpty() &&
                    !preferences.c("USER_PW").isEmpty() &&
                    joinIntt != null && joinIntt.equals(usageList.get(i).key)) {
                selectedIndexLiveData.setValue(i);
                return joinName;
            // 일반 로그인
            } else if(currentIntt != null && currentIntt.equals(usageList.get(i).key)) {
                selectedIndexLiveData.setValue(i);
                return userName;
            }
        }
        // With no match the selected index is not posted.
        return "";
    }

    public void logout() {
        messageLiveData.setValue("LOGOUT");
    }

    public void switchUser() {
        messageLiveData.setValue("SW_USER");
    }

    @Override
    public void onSuccess(String trxCode, Object response) {
        // Loading is cleared for every code, including ones the switch ignores.
        mHandleLoading.setValue(false);
        switch (trxCode) {
            case "BPCD_MBL_P001":
                /*
                 * 현재 로그인 사용자의 이미지, 유저, 회원사명 등의 정보를 최신화
                 */
                UserProfile user = GsonUtil.fromJson(response, UserProfile.class);

                StateStore.getInstance().put("USER_IMG_PATH", user.userImgPath);
                StateStore.values.put("CI_IMG_PATH", user.ciImgPath);
                StateStore.values.put("USE_INTT_ID", user.useInttId);
                StateStore.values.put("BSNN_NM", user.companyName);

                StateStore.values.put("BSNN_NO", user.bsnnNo);
                StateStore.values.put("DVSN_NM", user.dvsnNm);
                StateStore.values.put("CLPH_NO", user.clphNo);
                StateStore.values.put("EML", user.eml);
                StateStore.values.put("BIZ_REC", GsonUtil.toJson(user.bizList));

                StateStore.values.put("CRTC_PATH", user.crtcPath);
                StateStore.values.put("CHNL_ID", user.chnlId);
                StateStore.values.put("PPP_APPR_USE_YN", user.pppApprUseYn);
                StateStore.values.put("PTL_ID", user.ptlId);
                StateStore.values.put("ERP_APPR_CD", user.erpApprCd);
                StateStore.values.put("TRAN_CNT", user.tranCnt);
                StateStore.values.put("NOTI_CNT", user.notiCnt);

                // "USE_INTT_ID" and "BSNN_NM" here are the keys the constructor reads, and
                // "USE_INTT_REC" is what loadUsageList parses.
                PreferenceDelegator preferenceDelegator = PreferenceDelegator.a(mContext);

                preferenceDelegator.a("USE_INTT_ID", user.useInttId);
                preferenceDelegator.a("USE_INTT_REC", GsonUtil.toJson(user.useInttList));
                preferenceDelegator.a("BSNN_NM", user.companyName);
                preferenceDelegator.a("CUST_DSGN_YN", user.custDsgnYn);
                preferenceDelegator.a("RCPT_ENTR_EXCP_YN", user.rcptEntrExcpYn);
                preferenceDelegator.a("PRVCD_EXCP_YN", user.prvcdExcpYn);
                preferenceDelegator.a("RCPT_MAGR_CHG_YN", user.rcptMagrChgYn);

                // Observers of getName receive the refreshed company name.
                nameLiveData.setValue(user.companyName);
            break;

            case "BPCD_MBL_P002": // 로그아웃
                clearSession();
            break;
        }
    }

    /**
     * Posts "GOTO_LOGIN" after empty values go to "USER_PW" and "USER_ID".
     */
    public final void clearSession() {
        preferences.c("USER_ID");
        preferences.a("USER_PW", "");
        preferences.a("USER_ID", "");
        preferences.d("JOIN_USE_INTT_ID");

        messageLiveData.setValue("GOTO_LOGIN");
        preferences.a("EXPANDED_CARD", "");
    }

    @Override
    public void onFailure(String trxCode, Object response) {
        mHandleLoading.setValue(false);
        // Failure of "BPCD_MBL_P002" also calls clearSession, so "GOTO_LOGIN" is posted whether or
        // not logout succeeds; other failures only clear loading.
        switch (trxCode) {
            case "BPCD_MBL_P002":
                clearSession();
        }
    }

    /*
     * 간편 로그인 사용자의 계정 상세정보 조회
     */
    public void requestAction(String trxCode, boolean showLoading) {
        try {
            // An unknown trxCode sends nothing and leaves mHandleLoading untouched.
            switch(trxCode) {
                case "BPCD_MBL_P001":
                    mHandleLoading.setValue(showLoading);

                    // The request sends the "JOIN_USE_INTT_ID" value under the USE_INTT_ID field.
                    String intt = preferences.c("JOIN_USE_INTT_ID");
                    String id = preferences.c("USER_ID");
                    String pwd = preferences.c("USER_PW");

                    JSONObject requestData = new UserListJson();
                    requestData.put("USE_INTT_ID", intt);
                    requestData.put("USER_ID", id);
                    requestData.put("ENC_GB", "0");
                    requestData.put("MOBL_CD", "0");
                    // The password goes through KeyboardUtil.encode before it is put into the
                    // request.
                    requestData.put("USER_PW", KeyboardUtil.encode(pwd));
                    requestData.put("SESSION_ID", "");
                    requestData.put("TOKEN", "");
                    requestData.put("NATION_CD", preferences.c("NATION_CD"));

                    // 통신
                    service.requestWithSession("BPCD_MBL_P001", requestData, true);
                break;

                case "BPCD_MBL_P002":
                    mHandleLoading.setValue(showLoading);
                    JSONObject logout = new WrapperJson();
                    logout.put("USER_ID", preferences.c("USER_ID"));

                    // 통신
                    service.requestWithSession(trxCode, logout, true);
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
