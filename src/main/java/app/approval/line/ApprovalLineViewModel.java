/*
 * Fetches employee and division lists for choosing approvers through TranClient, and publishes
 * each result in its own LiveData. Each request raises the loading flag, and onSuccess or
 * onFailure lowers it. Responses are routed by transaction code; a failure only clears loading and
 * leaves the earlier list values in place. Every request carries a language code mapped from the
 * locale string that is read once at construction.
 */
package app.approval.line;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.approval.ApprovalDivisionList;
import app.approval.ApprovalEmployeeList;
import app.approval.ApprovalFormJson;
import app.approval.ApprovalRequestJson;
import app.card.base.BaseViewModel;
import app.net.service.TranClient;
import app.network.api.GsonUtil;

import com.telvavia.bizplay.model.document.ApprovalLineItem;

import java.util.ArrayList;

import org.json.JSONException;

public class ApprovalLineViewModel extends BaseViewModel implements TranClient.TranCallback {

    public final TranClient api;
    // 사원 정보 데이터
    public final MutableLiveData<ArrayList<ApprovalLineItem>> employeeLines;
    // 부서 정보 데이터
    public final MutableLiveData<ArrayList<ApprovalLineItem>> divisionLines;
    public final String language;

    public ApprovalLineViewModel(Application application) {
        super(application);
        mHandleLoading = new MutableLiveData<>();
        mErrorLiveData = new MutableLiveData<>();
        // Passing this as the callback routes every response to onSuccess or onFailure below.
        api = new TranClient(application, this);
        employeeLines = new MutableLiveData<>();
        divisionLines = new MutableLiveData<>();
        // Read once into a final field, so getLanguageCode keeps the value from construction for
        // the life of the view model.
        language = b.h.l.f_2.a(application);
        // Starts as null; getEmployeeLines turns that into an empty list for callers.
        employeeLines.setValue(null);
    }

    /**
     * 기안화면에 사원정보 요청
     */
    public void requestEmployeeInfo(String divisionType, String searchTxt) {

        // A null or empty division type or search word is sent as an empty string. If a put
        // throws, loading is never raised because it is set only after all puts succeed.
        try {
            ApprovalRequestJson prms = new ApprovalRequestJson();
            // 전체검색
            prms.put("EMPL_DSNC", TextUtils.isEmpty(divisionType) ? "" : divisionType);
            // 키워드
            prms.put("SRCH_WD", TextUtils.isEmpty(searchTxt) ? "" : searchTxt);
            // 언어구분
            prms.put("LNGG_DSNC", getLanguageCode());
            mHandleLoading.setValue(true);
            api.requestWithTarget("EMPL_INFO_L001", prms, 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void requestDivisionInfo() {
        try {
            ApprovalFormJson prms = new ApprovalFormJson();
            prms.put("LNGG_DSNC", getLanguageCode());
            mHandleLoading.setValue(true);
            api.requestWithTarget("DVSN_INFO_L001", prms, 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String trCode, Object containerData) {
        // An unknown transaction code is ignored and the loading flag is left as it is. setValue
        // must run on the main thread, so these callbacks are expected there.
        switch (trCode) {
            case "EMPL_INFO_L001": // API: 사원정보
                ApprovalEmployeeList employees = GsonUtil.fromJson(containerData, ApprovalEmployeeList.class);
                employeeLines.setValue(employees.employeeLines);
                mHandleLoading.setValue(false);
                break;
            case "DVSN_INFO_L001": // 부서 정보
                ApprovalDivisionList divisions = GsonUtil.fromJson(containerData, ApprovalDivisionList.class);
                divisionLines.setValue(divisions.divisionLines);
                mHandleLoading.setValue(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String trCode, Object errorMessage) {
        mHandleLoading.setValue(false);
    }

    /**
     * Returns a new empty list when nothing is loaded, so callers never get null; otherwise it
     * returns the list held by the LiveData itself.
     */
    public ArrayList<ApprovalLineItem> getDivisionLines() {
        return divisionLines.getValue() == null ? new ArrayList<>() : divisionLines.getValue();
    }

    public MutableLiveData<ArrayList<ApprovalLineItem>> getDivisionLiveData() {
        return divisionLines;
    }

    public ArrayList<ApprovalLineItem> getEmployeeLines() {
        return employeeLines.getValue() == null ? new ArrayList<>() : employeeLines.getValue();
    }

    public MutableLiveData<ArrayList<ApprovalLineItem>> getEmployeeLiveData() {
        return employeeLines;
    }

    /**
     * "vi" and "en" both map to "EN", "zh" to "ZH" and "ja" to "JA"; empty or any other value,
     * such as "ko", gives "DF".
     */
    public final String getLanguageCode() {
        if (TextUtils.isEmpty(language))
            return "DF";
        switch (language) {
            case "vi":
            case "en":
                return "EN";
            case "zh":
                return "ZH";
            case "ja":
                return "JA";
        }
        return "DF";
    }
}
