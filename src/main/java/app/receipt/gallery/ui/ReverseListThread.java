package app.receipt.gallery.ui;

import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Runs a looper thread, but the work is posted to the activity handler, so the reversal runs on
 * that handler's thread.
 */
public class ReverseListThread extends Thread{
    public final GalleryListObserver owner;
    public final ArrayList items;
    public ReverseListThread(@NonNull GalleryListObserver owner
            , @NonNull ArrayList items){
        this.owner = owner;
        this.items = items;
    }
    @Override
    public void run() {
        Looper.prepare();
        // Reverses the list and hands it to the adapter on the activity's handler
        owner.activity.handler.post(new Runnable() {
            @Override
            public void run() {
                // Builds a reversed copy; the original list is left unchanged.
                ArrayList large = new ArrayList<>();
                for (int i=(items.size()-1); i>=0; i--){
                    large.add(items.get(i));
                }
                // replaceItems already notifies, so the data change is announced twice.
                owner.activity.adapter.replaceItems(large);
                owner.activity.adapter.notifyDataSetChanged();
                // allPhotos is refilled with the same reversed order the adapter shows.
                owner.activity.allPhotos.clear();
                owner.activity.allPhotos.addAll(large);
            }
        });
        // The looper is quit before loop(), so loop() returns and the thread ends.
        Looper.myLooper().quit();
        Looper.loop();
    }
}
