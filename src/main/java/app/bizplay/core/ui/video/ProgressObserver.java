/*
 * Observes an Integer LiveData of the video screen's view model and uses each value only as a
 * trigger; the tick number itself is never read.
 */
package app.bizplay.core.ui.video;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.video.DisplayVideoActivity;

/**
 * On each tick of the view model, brings the controller's seek bar up to the playing position
 * while the controls are on screen.
 */
public class ProgressObserver implements Observer<Integer> {

    public final DisplayVideoActivity activity;

    public ProgressObserver(DisplayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer tick) {
        // Skipped while the controller is null or hidden, so ticks do no work when the controls
        // are off screen.
        if (activity.mediaController != null && activity.mediaController.isShowing()) {
            DisplayVideoActivity.updateSeekProgress(activity, activity.videoBinding.videoView);
        }
    }
}
