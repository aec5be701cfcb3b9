/*
 * View model for the card application screen that keeps the form state in LiveData and sends it as
 * the BPCD_MBL_C001 request through TranClient, which reports back through onSuccess and
 * onFailure. startDate carries the radio status, APPOINTED or UNSPECIFIED, and SUCCEEDED after a
 * successful request, which the status observers act on. Both callbacks clear the loading flag and
 * post mHandleError to mErrorLiveData with the transaction code as its subtitle.
 */
package app.card.registration;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.card.base.BaseViewModel;
import app.model.receipt.TextPair;
import app.card.CardRegJson;
import app.net.service.TranClient;

import b.h.l.f_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;

public class ApplyCardViewModel extends BaseViewModel implements TranClient.TranCallback {
    public static final String APPOINTED = "APPOINTED";
    public static final String UNSPECIFIED = "UNSPECIFIED";
    public static final String SUCCEEDED = "SUCCEEDED";
    /**
     * Produce the eight-digit date and four-digit 24-hour time strings the request fields carry.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HHmm", Locale.getDefault());

    public MutableLiveData<String> startDate = new MutableLiveData<>();
    public MutableLiveData<String> endDate = new MutableLiveData<>();
    public MutableLiveData<String> seqNo = new MutableLiveData<>();
    public MutableLiveData<String> cardNumber = new MutableLiveData<>();

    public final TranClient transactionClient;

    public ApplyCardViewModel(Application application) {
        super(application);
        transactionClient = new TranClient(getApplication(), this);
        // All three are created here so the callbacks and submitCardRegistration can call setValue
        // without null checks.
        mHandleLoading = new MutableLiveData<>();
        mHandleError = new TextPair();
        mErrorLiveData = new MutableLiveData<>();
    }

    @Override
    public void onSuccess(String trCode, Object data) {
        mHandleLoading.setValue(false);
        mHandleError.subtitle = trCode;
        // Success reuses the error pair with an empty title, so error observers receive the code
        // even when nothing failed.
        mHandleError.title = "";
        mErrorLiveData.setValue(mHandleError);
        if ("BPCD_MBL_C001".equals(trCode)) {
            startDate.setValue(SUCCEEDED);
        }
    }

    @Override
    public void onFailure(String trCode, Object data) {
        mHandleLoading.setValue(false);
        mHandleError.subtitle = trCode;
        // data must be non-null here, since toString is called on it.
        mHandleError.title = data.toString();
        mErrorLiveData.setValue(mHandleError);
        if ("BPCD_MBL_C001".equals(trCode)) {
            // An empty status matches no case in ApplyCardStatusObserver, so the form stays as it
            // was.
            startDate.setValue("");
        }
    }



    public void selectAppointed() {
        startDate.setValue(APPOINTED);
    }

    public void selectUnspecified() {
        startDate.setValue(UNSPECIFIED);
    }

    public void submitCardRegistration() {
        try {
            // Loading is switched on before the request is built; only the callbacks switch it
            // off.
            mHandleLoading.setValue(true);
            CardRegJson param = new CardRegJson();
            param.put("TX_GB", "1");
            param.put("CARD_NO", cardNumber.getValue());
            // Start fields come from seqNo's value and end fields from endDate's; when f_2.m gives
            // null, that date and time are sent as empty strings.
            Date startDate1 = f_2.m(seqNo.getValue());
            Date endDate1 = f_2.m(endDate.getValue());
            param.put("START_DT", startDate1 == null ? "" : dateFormat.format(startDate1));
            param.put("START_TM", startDate1 == null ? "" : timeFormat.format(startDate1));
            param.put("END_DT", endDate1 == null ? "" : dateFormat.format(endDate1));
            param.put("END_TM", endDate1 == null ? "" : timeFormat.format(endDate1));
            param.put("SEQ_NO", "");
            // The reply arrives through onSuccess or onFailure with this same transaction code.
            transactionClient.requestWithSession("BPCD_MBL_C001", param, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
