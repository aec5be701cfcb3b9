/*
 * Adds nothing to BaseViewModel beyond passing the application to its constructor.
 */
package app.tutorial.pager;

import android.app.Application;

import app.card.base.BaseViewModel;

public class TutorialViewModel extends BaseViewModel {
    public TutorialViewModel(Application application) {
        super(application);
    }
}
