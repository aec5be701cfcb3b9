/*
 * Publishes menu clicks as the code strings RECEIPT, DOCUMENT, MYCARD and BUSINESS on one
 * LiveData, the same codes CoachLauncher switches on. It also builds the slide list for the coach
 * pager.
 */
package app.ui.coach;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.card.base.BaseViewModel;
import app.ui.coach.slide.SlideItem;

import com.telvavia.bizplay.R;

import java.util.ArrayList;

/**
 * View Model for Coach
 */
public class CoachViewModel extends BaseViewModel {

    /**
     * setValue must run on the main thread; each call replaces the last value, so an observer that
     * subscribes later still receives the most recent code.
     */
    public MutableLiveData<String> event = new MutableLiveData<>();

    public CoachViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<String> getEvent(){
        return event;
    }

    //Method of Click Event
    public void openDocument(){
        event.setValue("DOCUMENT");
    }

    public void openReceipt(){ event.setValue("RECEIPT");}

    public void openMyCard(){
        event.setValue("MYCARD");
    }

    public void openBusiness(){ event.setValue("BUSINESS");}

    /**
     * Returns three slides in display order: an image slide, a video slide whose URI points at a
     * raw resource of this package and whose title and description are -1, then a second image
     * slide; the caption string tells image from video.
     */
    public ArrayList<SlideItem> getSlides() {
        ArrayList<SlideItem> list = new ArrayList<>();

        final Application application = getApplication();
        list.add(new SlideItem(R.string.slide_01, R.string.slide_02, "bg_img_1",
                application.getString(R.string.comm_image)));
        list.add(new SlideItem(-1, -1,
                "android.resource://" + getApplication().getPackageName() + "/" + R.raw.bizplay_video,
                application.getString(R.string.comm_video)));
        list.add(new SlideItem(R.string.slide_03, R.string.slide_04, "bg_img_3",
                application.getString(R.string.comm_image)));

        return list;

    }
}
