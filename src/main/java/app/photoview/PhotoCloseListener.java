package app.photoview;

import b.o.o;

import com.telvavia.bizplay.ui.photoview.PictureViewActivity;

/**
 * Observer for the viewer's close event; only the "CLOSE" string triggers back navigation, any
 * other value is ignored.
 */
public class PhotoCloseListener implements o {

    public final PictureViewActivity activity;

    public PhotoCloseListener(PictureViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        // The cast fails on a non-String value; a null value would make the switch throw.
        String event = (String) o;
        switch (event) {
            case "CLOSE": {
                activity.onBackPressed();
                break;
            }
        }
    }
}
