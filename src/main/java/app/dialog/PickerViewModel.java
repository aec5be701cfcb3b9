package app.dialog;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.card.base.BaseViewModel;
import b.o.n;

/**
 * Holds the chosen list index and the OK or NO result of a picker dialog.
 */
public class PickerViewModel extends BaseViewModel {

    public n<Integer> selectedIndex = new n<>();

    public n<String> resultEvent = new n<>();

    public PickerViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Posted through b, unlike the event reset in the dialog.
     */
    public void selectIndex(int index) {
        selectedIndex.b(index);
    }

    public LiveData<Integer> getSelectedIndex() {
        return selectedIndex;
    }

    public void pressNo() {
        resultEvent.b("PRESS_NO");
    }

    public void pressOk() {
        resultEvent.b("PRESS_OK");
    }

    public LiveData<String> getResultEvent() {
        return resultEvent;
    }
}
