/*
 * A view model with no state or behaviour of its own beyond its base class.
 */
package app.ui.viewmodel;

import android.app.Application;

import app.card.base.BaseViewModel;

public class AppViewModel extends BaseViewModel {
    public AppViewModel(Application application) {
        super(application);
    }
}
