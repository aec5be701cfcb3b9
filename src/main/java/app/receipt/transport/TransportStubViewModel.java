/*
 * Gives screens a view model that opens a TranClient with itself as callback but ignores every
 * success and failure.
 */
package app.receipt.transport;

import android.app.Application;

import app.card.base.BaseViewModel;
import app.net.service.TranClient;
import androidx.lifecycle.MutableLiveData;

public class TransportStubViewModel extends BaseViewModel implements TranClient.TranCallback {
    public TransportStubViewModel(Application application) {
        super(application);
        new TranClient(application, this);
        // Only the loading flag is created; this class holds no other LiveData.
        mHandleLoading = new MutableLiveData<>();
    }

    @Override
    public void onSuccess(String requestId, Object result) {}

    @Override
    public void onFailure(String error, Object result) {}
}
