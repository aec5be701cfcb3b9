/*
 * Carries a list picker's state as LiveData: the chosen row index, and a result string, PRESS_OK
 * or PRESS_NO, that SelectUseDialog switches on. Both setters use setValue, so they must run on
 * the main thread.
 */
package app.dialog;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.card.base.BaseViewModel;
import androidx.lifecycle.MutableLiveData;

public class PickerViewModel extends BaseViewModel {

    public MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();

    /**
     * SelectUseDialog also posts WAITING here after it handles a result.
     */
    public MutableLiveData<String> resultEvent = new MutableLiveData<>();

    public PickerViewModel(@NonNull Application application) {
        super(application);
    }

    public void selectIndex(int index) {
        selectedIndex.setValue(index);
    }

    public LiveData<Integer> getSelectedIndex() {
        return selectedIndex;
    }

    public void pressNo() {
        resultEvent.setValue("PRESS_NO");
    }

    public void pressOk() {
        resultEvent.setValue("PRESS_OK");
    }

    public LiveData<String> getResultEvent() {
        return resultEvent;
    }
}
