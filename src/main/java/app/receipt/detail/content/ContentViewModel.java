/*
 * View model for the content text screen; it only fills the inherited error, loading and error
 * LiveData fields with new objects.
 */
package app.receipt.detail.content;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.card.base.BaseViewModel;
import app.model.receipt.TextPair;

public class ContentViewModel extends BaseViewModel{

    public ContentViewModel(Application application) {
        super(application);

        mHandleError = new TextPair();
        mHandleLoading = new MutableLiveData<>();
        mErrorLiveData = new MutableLiveData<>();
    }
}
