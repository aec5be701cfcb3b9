/*
 * login checks the two fields and decides whether to send the joined business, and requestLogin
 * records the pending values and sends the request through TranClient. TranClient answers on this
 * object's onSuccess or onFailure. On success the reply is parsed into UserProfile, saveSession
 * copies it out, and then exactly one TextPair is posted for LoginResultObserver. mHandleLoading
 * turns true on send and false on every reply or build error. The pending fields hold only the
 * latest request's values, and saveSession reads them whichever reply arrives.
 */
package app.login.handlers;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.cache.StateStore;
import app.card.base.BaseViewModel;
import app.model.profile.UserProfile;
import app.model.receipt.TextPair;
import app.net.service.TranClient;
import app.network.api.GsonUtil;
import app.util.KeyboardUtil;

import com.brilalin.sws.pref.PreferenceDelegator;
import com.telvavia.bizplay.R;

import org.json.JSONObject;

/**
 * Login view model: sends the login transaction (BPCD_MBL_P001, or BPCD_MBL_P003 to sign straight
 * into a joined business), stores the session fields of the reply and the credentials for the
 * next automatic login, and reports the outcome through the error LiveData as a TextPair: an
 * empty title means success and the subtitle carries the route code (the transaction id,
 * ACTION_START, or one of the ACTION_FIND_ID / ACTION_FIND_PWD / ACTION_SIGN_UP web pages).
 */
public class LoginViewModel extends BaseViewModel implements TranClient.TranCallback {

    public TranClient service;
    public PreferenceDelegator preferences;

    // Credentials of the request in flight; they are saved only once the server accepts them.
    public String pendingId = "";
    public String pendingPw = "";
    public String pendingJoinIntt = "";

    public LoginViewModel(Application application) {
        super(application);
        // The base-class fields are set here, so they exist before any request is sent; TranClient
        // is given this object as its callback.
        mContext = application;
        service = new TranClient(application, this);
        preferences = PreferenceDelegator.getInstance(application);
        mErrorLiveData = new MutableLiveData<>();
        mHandleLoading = new MutableLiveData<>();
    }

    /**
     * Login button: both fields must be filled; the ID is sent trimmed and the company last
     * chosen in the profile screen is kept.
     */
    public void login(String id, String pw) {
        // The ID is trimmed before the check, so an ID of only spaces fails like an empty one. The
        // password is not trimmed, so spaces alone count as a password.
        if (TextUtils.isEmpty(id == null ? null : id.trim())) {
            postError(mContext.getString(R.string.login_error_id), "BPCD_MBL_P001");
            return;
        }
        if (TextUtils.isEmpty(pw)) {
            postError(mContext.getString(R.string.login_error_pw), "BPCD_MBL_P001");
            return;
        }
        // The stored USER_ID is the one saveSession saved last. Typing that ID again resends
        // JOIN_USE_INTT_ID; a different ID sends an empty string, and therefore P001.
        String joinIntt = id.trim().equals(preferences.getString("USER_ID"))
                ? preferences.getString("JOIN_USE_INTT_ID") : "";
        requestLogin(id.trim(), pw, joinIntt);
    }

    /**
     * Sends the login. Without a joined business the server picks the user's own one (P001);
     * with one, P003 signs into that business directly.
     */
    public void requestLogin(String id, String pw, String joinInttId) {
        // Nulls become empty strings, so saveSession never reads a null pending field.
        pendingId = id == null ? "" : id;
        pendingPw = pw == null ? "" : pw;
        pendingJoinIntt = joinInttId == null ? "" : joinInttId;
        // The transaction depends only on the joined business: an empty one gives BPCD_MBL_P001,
        // any other value BPCD_MBL_P003.
        String tran = pendingJoinIntt.isEmpty() ? "BPCD_MBL_P001" : "BPCD_MBL_P003";
        try {
            JSONObject request = new JSONObject();
            request.put("USE_INTT_ID", pendingJoinIntt);
            request.put("USER_ID", pendingId);
            request.put("ENC_GB", "0");
            request.put("MOBL_CD", "0");
            // Only the request copy goes through KeyboardUtil.encode; pendingPw keeps the text as
            // typed.
            request.put("USER_PW", KeyboardUtil.encode(pendingPw));
            request.put("SESSION_ID", "");
            request.put("TOKEN", "");
            request.put("NATION_CD", preferences.getString("NATION_CD"));

            // Loading turns on only once the request is fully built. A JSON error skips the send
            // and turns it off again. setValue requires the main thread.
            mHandleLoading.setValue(true);
            service.requestWithSession(tran, request, true);
        } catch (Exception e) {
            e.printStackTrace();
            mHandleLoading.setValue(false);
        }
    }

    /** Posts a route code with an empty title, e.g. ACTION_FIND_ID from the login screen. */
    public void postError(String route) {
        postError("", route);
    }

    /**
     * Every outcome, error or route, passes through here, so the observer sees one TextPair per
     * result.
     */
    public void postError(String message, String route) {
        TextPair pair = new TextPair();
        pair.setTitle(message);
        pair.setSubtitle(route);
        mHandleError = pair;
        mErrorLiveData.setValue(pair);
    }

    /** True when the company uses in-app (PPP) approval documents. */
    public boolean isPppApprovalEnabled() {
        // Needs an exact "Y" in the session value saved from the login reply; any other value,
        // including null, gives false.
        return "Y".equals(StateStore.getInstance().getString("PPP_APPR_USE_YN"));
    }

    /** Receipts can be picked for a document only where PPP approval is in use. */
    public boolean isAllowed() {
        return isPppApprovalEnabled();
    }

    @Override
    public void onSuccess(String tran, Object response) {
        // Loading is cleared first for every transaction. Other transaction ids fall through the
        // switch and post nothing.
        mHandleLoading.setValue(false);
        switch (tran) {
            case "BPCD_MBL_P001":
            case "BPCD_MBL_P003":
                UserProfile user = GsonUtil.fromJson(response, UserProfile.class);
                // The session is stored before the route is posted, so the next screen finds it
                // already in place.
                saveSession(tran, user);

                // An account the server flags with C0005 must first finish the member page;
                // BizWebview logs in again when that page reports back (action 1002).
                String actionUrl = StateStore.getInstance().getString("c_member_url2");
                // The member-page route needs both the C0005 flag and a non-empty c_member_url2.
                // Otherwise the transaction id is posted and the observer opens the main screen.
                if ("C0005".equals(user.crtcPath) && !actionUrl.isEmpty()) {
                    StateStore.getInstance().put("ACTION_START", actionUrl);
                    postError("ACTION_START");
                } else {
                    postError(tran);
                }
                break;
        }
    }

    @Override
    public void onFailure(String tran, Object response) {
        // TranClient has already broadcast the error for BaseActivity's dialog.
        mHandleLoading.setValue(false);
    }

    /**
     * Copies the reply into the session store (read by the targeted requests and screens) and the
     * preferences (read by the next start).
     */
    public final void saveSession(String tran, UserProfile user) {
        // Falls back to the ID that was sent when the reply carries no user id.
        String userId = TextUtils.isEmpty(user.userId) ? pendingId : user.userId;
        StateStore store = StateStore.getInstance();
        store.put("USER_ID", userId);
        store.put("USER_NM", user.userName);
        store.put("USER_IMG_PATH", user.userImgPath);
        store.put("CI_IMG_PATH", user.ciImgPath);
        store.put("USE_INTT_ID", user.useInttId);
        store.put("BSNN_NM", user.companyName);
        store.put("BSNN_NO", user.bsnnNo);
        store.put("DVSN_NM", user.dvsnNm);
        store.put("CLPH_NO", user.clphNo);
        store.put("EML", user.eml);
        // Lists are stored as JSON text, and a missing list is stored as "[]" so readers always
        // get an array.
        store.put("BIZ_REC", user.bizList == null ? "[]" : GsonUtil.toJson(user.bizList));
        store.put("CRTC_PATH", user.crtcPath);
        store.put("CHNL_ID", user.chnlId);
        store.put("PPP_APPR_USE_YN", user.pppApprUseYn);
        store.put("PTL_ID", user.ptlId);
        store.put("ERP_APPR_CD", user.erpApprCd);
        store.put("TRAN_CNT", user.tranCnt);
        store.put("NOTI_CNT", user.notiCnt);

        // The USER_ID saved here is what login compares next time to decide whether
        // JOIN_USE_INTT_ID is sent.
        preferences.put("USER_ID", userId);
        preferences.put("USER_PW", pendingPw);
        preferences.put("USER_NM", user.userName);
        preferences.put("USE_INTT_ID", user.useInttId);
        preferences.put("USE_INTT_REC", user.useInttList == null ? "[]" : GsonUtil.toJson(user.useInttList));
        preferences.put("BSNN_NM", user.companyName);
        preferences.put("CUST_DSGN_YN", user.custDsgnYn);
        preferences.put("RCPT_ENTR_EXCP_YN", user.rcptEntrExcpYn);
        preferences.put("PRVCD_EXCP_YN", user.prvcdExcpYn);
        preferences.put("RCPT_MAGR_CHG_YN", user.rcptMagrChgYn);
        // The joined business is saved only after a P003 reply, so a P001 login keeps the earlier
        // JOIN_USE_INTT_ID and JOIN_BSNN_NM.
        if ("BPCD_MBL_P003".equals(tran)) {
            preferences.put("JOIN_USE_INTT_ID", pendingJoinIntt);
            preferences.put("JOIN_BSNN_NM", user.companyName);
        }
    }
}
