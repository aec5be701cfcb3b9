/*
 * Publishes a location lookup result through locationLiveData. The TranClient is created with this
 * object as its callback. onSuccess handles only transaction code "BPTR_MBL_L008": it parses the
 * result into a LocationResponse, sets it on locationLiveData and sets mHandleLoading to false.
 * Nothing here sends a request, and other codes and failures are ignored.
 */
package app.route.location;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.card.base.BaseViewModel;
import app.net.service.TranClient;
import app.network.api.GsonUtil;
import app.receipt.etc.LocationResponse;

public class LocationViewModel extends BaseViewModel implements TranClient.TranCallback {
    public MutableLiveData<LocationResponse> locationLiveData;

    public LocationViewModel(Application application) {
        super(application);
        new TranClient(application, this);
        mHandleLoading = new MutableLiveData<>();
        locationLiveData = new MutableLiveData<>();
    }

    @Override
    public void onSuccess(final String tcode, Object result) {
        switch (tcode) {
            case "BPTR_MBL_L008":
                LocationResponse response = GsonUtil.fromJson(result, LocationResponse.class);
                locationLiveData.setValue(response);
                mHandleLoading.setValue(false);
                break;
        }
    }

    @Override
    public void onFailure(String tcode, Object result) {
    }
}
