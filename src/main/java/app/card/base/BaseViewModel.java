/*
 * Shared view-model base holding the error and loading LiveData that screens observe, a
 * dp-to-pixel helper and a context that falls back to the application. The constructor creates
 * none of these fields, so the getters return null until a subclass or setLoading assigns them;
 * ApplyCardViewModel assigns all three in its constructor.
 */
package app.card.base;

import android.app.Application;
import android.content.Context;
import android.util.TypedValue;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.model.receipt.TextPair;

public class BaseViewModel extends AndroidViewModel {
    public TextPair mHandleError;
    public MutableLiveData<TextPair> mErrorLiveData;
    public Context mContext;
    public MutableLiveData<Boolean> mHandleLoading;
    public int toPx(int dp) {
        // Uses the application's display density, so 16 dp at density 3.0 gives 48 px; the int
        // cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,getApplication().getResources().getDisplayMetrics());
    }
    public BaseViewModel(Application application) {
        super(application);
    }

    /** The screen context when one was set (BaseActivity.setContext), else the application. */
    public Context getContext() {
        return mContext != null ? mContext : getApplication();
    }

    public MutableLiveData<TextPair> getErrorLiveData() {
        return mErrorLiveData;
    }

    public MutableLiveData<Boolean> getHandleLoading() {
        return mHandleLoading;
    }

    /** Shows (true) or hides (false) the screen's loading dialog through mHandleLoading. */
    public void setLoading(boolean loading) {
        // Created on demand so setLoading works even if no subclass assigned it; setValue must run
        // on the main thread.
        if (mHandleLoading == null) {
            mHandleLoading = new MutableLiveData<>();
        }
        mHandleLoading.setValue(loading);
    }
}
