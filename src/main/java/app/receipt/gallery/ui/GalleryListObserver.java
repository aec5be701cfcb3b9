/*
 * Observer for the photo list: each emitted value is cast to ArrayList and handed to a new
 * ReverseListThread, which posts a newest-first copy to the activity's adapter and allPhotos.
 */
package app.receipt.gallery.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.receipt.gallery.GalleryActivity;

import java.util.ArrayList;

public class GalleryListObserver implements Observer {
    public final GalleryActivity activity;
    public GalleryListObserver(@NonNull GalleryActivity activity){
        this.activity = activity;
    }
    @Override
    public void onChanged(Object o) {
        ArrayList items = (ArrayList) o;

        new ReverseListThread(this, items).start();
    }
}
