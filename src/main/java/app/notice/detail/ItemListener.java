/*
 * Loads one notice's detail from the server and publishes it through detailLive, while
 * mHandleLoading tracks whether a request is in flight. requestDetail sets loading to true and
 * sends a query keyed by the record's send time and sequence. On reply it clears loading, parses a
 * Notice, copies the record's sendDtm into its detail field and posts it.
 */
package app.notice.detail;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.network.api.GsonUtil;
import notice.list.Notice;
import notice.list.NoticeListJson;
import app.net.service.TranClient;
import app.card.base.BaseViewModel;

import com.telvavia.bizplay.model.notice.L021_REC;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemListener extends BaseViewModel implements TranClient.TranCallback {

    public MutableLiveData<Notice> detailLive;
    /**
     * This initializer runs after the super constructor, so getApplication already returns the
     * application; requestDetail later replaces this client.
     */
    public TranClient requester = new TranClient(getApplication(),this);

    @Override
    public void onSuccess(String action, Object object) {
        mHandleLoading.setValue(false);
    }

    @Override
    public void onFailure(String action, Object object) {
        mHandleLoading.setValue(false);
    }

    public ItemListener(@NonNull Application application) {
        super(application);
        this.mHandleLoading = new MutableLiveData<>();
        this.detailLive = new MutableLiveData<>();
    }

    public void requestDetail(L021_REC rec)
    {
        try {

            // Each call creates a new client so that the reply's callback keeps the record that
            // was asked for; the class's own onSuccess and onFailure only clear loading.
            requester = new TranClient(getApplication(), new TranClient.TranCallback() {
                @Override
                public void onSuccess(String action, Object object) {
                    mHandleLoading.setValue(false);
                    Notice detail = GsonUtil.fromJson(object,Notice.class);
                    detail.detail = rec.sendDtm;
                    detailLive.setValue(detail);
                }

                @Override
                public void onFailure(String action, Object object) {
                    mHandleLoading.setValue(false);
                }
            });

            mHandleLoading.setValue(true);

            JSONObject query = new NoticeListJson();
            query.put("SEND_DTM",rec.sendDtm);
            query.put("NOTI_SEQ",rec.notiSeq);

            requester.requestWithSession("BPCD_MBL_R009", query, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public MutableLiveData<Notice> getDetailLive() {
        return detailLive;
    }
}
