/*
 * Observer for the folder-name list: each emitted list is appended to the activity's folderNames
 * without clearing it first, so the activity's list grows with every emission.
 */
package app.receipt.gallery.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.receipt.gallery.GalleryActivity;

import java.util.ArrayList;

public class PickedListObserver implements Observer {
    public final GalleryActivity activity;
    public PickedListObserver(@NonNull GalleryActivity activity){
        this.activity = activity;
    }
    @Override
    public void onChanged(Object o) {
        ArrayList<String> paths = (ArrayList<String>) o;
        activity.folderNames.addAll(paths);
    }
}
