/*
 * Observes the page label, such as 3/5 from PhotoViewModel2, and writes it into the activity's
 * page text view.
 */
package app.photoview;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.photoview.PictureViewActivity;

public class PhotoTitleListener implements Observer {

    public final PictureViewActivity activity;

    public PhotoTitleListener(PictureViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        String title = (String) o;
        activity.binding33.pageText.setText(title);
    }
}
