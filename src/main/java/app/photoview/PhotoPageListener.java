/*
 * Observes a page number and moves the activity's view pager to it; the Integer is unboxed, so a
 * null value would throw.
 */
package app.photoview;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.photoview.PictureViewActivity;

public class PhotoPageListener implements Observer {

    public final PictureViewActivity activity;

    public PhotoPageListener(PictureViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        int page = (Integer) o;
        activity.binding33.viewPager.setCurrentItem(page);
    }
}
