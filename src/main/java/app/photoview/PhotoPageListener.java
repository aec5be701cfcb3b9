package app.photoview;

import b.o.o;

import com.telvavia.bizplay.ui.photoview.PictureViewActivity;

/**
 * Observer that moves the pager to each page index it receives.
 */
public class PhotoPageListener implements o {

    public final PictureViewActivity activity;

    public PhotoPageListener(PictureViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        // Unboxing a null Integer would throw here, so only non-null indexes may be posted.
        int page = (Integer) o;
        activity.binding33.viewPager.setCurrentItem(page);
    }
}
