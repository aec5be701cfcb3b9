/*
 * Loads every image from the MediaStore external images table once, in the constructor, and
 * publishes the result through two LiveData fields. Each row becomes a FormEntry whose value is
 * the file path, whose note is a file URI built from that path, and whose key is the bucket name.
 * Bucket names are gathered without duplicates, in the order they are first met. Because setValue
 * is used, the constructor has to run on the main thread.
 */
package app.receipt.gallery.ui;

import android.annotation.SuppressLint;
import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.MutableLiveData;

import app.card.base.BaseViewModel;
import app.model.form.FormEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class GalleryViewModel extends BaseViewModel {

    public MutableLiveData<ArrayList<String>> folderNames = new MutableLiveData<>();
    public MutableLiveData<ArrayList<FormEntry>> photos = new MutableLiveData<>();

    public GalleryViewModel(Application context) {
        super(context);

        MutableLiveData<ArrayList<FormEntry>> paths = photos;
        ArrayList<FormEntry> temps = new ArrayList<>();
        ArrayList<String> folders = new ArrayList<>();

        try {
            final MutableLiveData<ArrayList<String>> folderNames = this.folderNames;

            String[] projectionPhotos = {
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_TAKEN
            };

            @SuppressLint("Recycle")
            Cursor cursor = getApplication().getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projectionPhotos,
                    null,
                    null,
                    MediaStore.Images.Media.DATE_TAKEN + " DESC");

            // A null or empty cursor leaves folderNames unset and publishes an empty photo list;
            // an exception mid-loop still publishes the entries read so far.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    int column_index_data = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    String data = cursor.getString(column_index_data);
                    Uri uri = Uri.fromFile(new File(data));

                    String _folder = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    if (!folders.contains(_folder)) folders.add(_folder);

                    folderNames.setValue(folders);

                    FormEntry data0 = new FormEntry();
                    data0.value = cursor.getString(column_index_data);
                    temps.size();
                    data0.note = uri.toString();
                    data0.setKey(_folder);
                    temps.add(data0);
                }

                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The query sorts by DATE_TAKEN descending, so reversing puts photos oldest first: taken
        // times 3, 2, 1 become [1, 2, 3].
        Collections.reverse(temps);
        paths.setValue(temps);
    }

    public String[] toPathArray(ArrayList<FormEntry> items) {
        // The array length comes from items.size() outside the try, so a null list throws to the
        // caller; a failure inside the loop leaves the later slots null.
        String[] paths = new String[items.size()];
        try {
            for (int i = 0; i < paths.length; i++) {
                paths[i] = items.get(i).value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return paths;
    }

    public MutableLiveData<ArrayList<String>> getFolderNames() {
        return folderNames;
    }

    public MutableLiveData<ArrayList<FormEntry>> getPhotos() {
        return photos;
    }
}
