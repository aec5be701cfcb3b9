/*
 * A view model that holds no state of its own beyond what BaseViewModel sets up from the
 * Application.
 */
package app.route.kilometer;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.card.base.BaseViewModel;

public class KilometerViewModel extends BaseViewModel {
    public KilometerViewModel(Application application) {
        super(application);

        new MutableLiveData<>();
    }
}
