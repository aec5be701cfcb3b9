/*
 * Holds the photo viewer's close event, page label and current page as LiveData, which the close,
 * title and page observers apply to the activity.
 */
package app.photoview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.card.base.BaseViewModel;
import app.form.state.PhotoData;
import androidx.lifecycle.MutableLiveData;

public class PhotoViewModel2 extends BaseViewModel {

    public MutableLiveData<String> closeEvent = new MutableLiveData<>();
    public MutableLiveData<String> pageLabel = new MutableLiveData<>();
    public MutableLiveData<Integer> currentPage = new MutableLiveData<>();

    public PhotoViewModel2(@NonNull Application application) {
        super(application);
    }

    /**
     * Takes the start page from the bundle value. Only values from 1 up to size minus 1 set
     * currentPage: 2 with a size of 5 gives page 2 and label 3/5. Anything else, including 0,
     * leaves currentPage unset and labels it 1/5.
     */
    public void updatePage(final PhotoData data2) {
        if (data2.accessor.getBundle() > 0 && data2.accessor.getBundle() < b.h.l.f_2.m.size()) {
            currentPage.setValue(data2.accessor.getBundle());
            pageLabel.setValue(String.valueOf(data2.accessor.getBundle() + 1)
                    .concat("/")
                    .concat(String.valueOf(b.h.l.f_2.m.size()))
            );
        }
        else {
            pageLabel.setValue(String.valueOf(1)
                    .concat("/")
                    .concat(String.valueOf(b.h.l.f_2.m.size()))
            );

        }

    }

    public void close() {
        closeEvent.setValue("CLOSE");
    }

    public LiveData<String> getCloseEvent() {
        return closeEvent;
    }

    public LiveData<Integer> getCurrentPage() {
        return currentPage;
    }

    public LiveData<String> getPageLabel() {
        return pageLabel;
    }
}
