/*
 * Holds the entered card number as LiveData so that observers and click handlers read the latest
 * value.
 */
package corporation.card.listeners;

import android.app.Application;

import app.card.base.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

public class CardViewModel extends BaseViewModel {
    /**
     * getValue returns null until a value is set.
     */
    public MutableLiveData<String> cardNumber = new MutableLiveData<>();


    public CardViewModel(Application application) {
        super(application);
    }
}
