/*
 * Holds one LiveData event that a video slide's view fires through openVideo, setting the code
 * VIDEO for observers.
 */
package app.ui.coach.slide;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.card.base.BaseViewModel;

/**
 * ViewModel for a video slide
 */
public class SlideViewModel extends BaseViewModel {
    public MutableLiveData<String> event = new MutableLiveData<>();


    public SlideViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<String> getEvent() {
        return event;
    }

    /**
     * Requests video playback
     */
    public void openVideo(){
        event.setValue("VIDEO");
    }
}
