/*
 * Fetches the notice list for today from the server and publishes it through noticesLive, turning
 * mHandleLoading on and off around the request. requestNotices sends a query holding the current
 * date under the "BPCD_MBL_L021" action. The callbacks react only to that action: on success they
 * parse the reply into a list, and on failure they just clear loading.
 */
package app.notice.list;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.network.api.GsonUtil;
import notice.list.NoticeJson;
import notice.list.NoticeList;
import app.net.service.TranClient;
import app.card.base.BaseViewModel;

import com.telvavia.bizplay.model.notice.L021_REC;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ListModel extends BaseViewModel implements TranClient.TranCallback {

    public MutableLiveData<ArrayList<L021_REC>> noticesLive;

    public TranClient requester = new TranClient(getApplication(), this);

    @Override
    public void onSuccess(String action, Object object) {
        try {
            int transID = -1;
            // transID becomes 0 only when the action passes both the hash check and equals; any
            // other action leaves it at -1, and the switch then does nothing.
            if(action.hashCode() == 791770523 && action.equals("BPCD_MBL_L021")) {transID = 0;}
            switch(transID) {
                case 0:
                    // Loading is cleared before parsing, so the indicator stops even if parsing
                    // throws; the catch below swallows that exception.
                    mHandleLoading.setValue(false);

                    ArrayList<L021_REC> list = GsonUtil.fromJson(object,NoticeList.class).notices;
                    noticesLive.setValue(list);

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String action, Object object) {
        try {
            int transID = -1;
            if(action.hashCode() == 791770523 && action.equals("BPCD_MBL_L021")) {transID = 0;}
            switch(transID) {
                case 0:
                    // A failed request only stops the indicator; noticesLive keeps whatever list
                    // it last held.
                    mHandleLoading.setValue(false);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ListModel(@NonNull Application application) {
        super(application);
        this.mHandleLoading = new MutableLiveData<>();
        this.noticesLive = new MutableLiveData<>();
    }

    @SuppressLint("SimpleDateFormat")
    public void requestNotices() {

        try {
            mHandleLoading.setValue(true);
            JSONObject query = new NoticeJson();
            // Formats the current device date as eight digits (year, month, day) in the default
            // time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            String inqDt = format.format(new Date());
            query.put("INQ_DT", inqDt);
            requester.requestWithSession("BPCD_MBL_L021", query, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    public MutableLiveData<ArrayList<L021_REC>> getNoticesLive() {
        return noticesLive;
    }
}
