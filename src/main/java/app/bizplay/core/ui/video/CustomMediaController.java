/*
 * Hooks into the framework MediaController at three points, show, hide and key dispatch, and
 * reaches into DisplayVideoActivity's videoBinding, controlsVisible flag and static
 * updateSeekProgress. The activity and this controller therefore share that state.
 */
package app.bizplay.core.ui.video;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.MediaController;

import com.telvavia.bizplay.ui.video.DisplayVideoActivity;

/**
 * Media controller of the video screen that keeps the screen's own overlay in step: when the
 * controller hides (also by its timeout) the overlay hides and the next tap shows both again;
 * showing it refreshes the seek bar; the back key leaves the screen instead of only hiding the
 * controls.
 */
public class CustomMediaController extends MediaController {

    public final DisplayVideoActivity activity;

    public CustomMediaController(Context context, DisplayVideoActivity activity, boolean useFastForward) {
        super(context, useFastForward);
        this.activity = activity;
    }

    @Override
    public void show(int timeout) {
        // super.show runs first so the controller is on screen before the seek bar is set from the
        // video view. The null checks cover calls made while videoBinding is still null.
        super.show(timeout);
        if (activity != null && activity.videoBinding != null) {
            DisplayVideoActivity.updateSeekProgress(activity, activity.videoBinding.videoView);
        }
    }

    @Override
    public void hide() {
        super.hide();
        if (activity != null && activity.videoBinding != null) {
            activity.videoBinding.layout.setVisibility(View.GONE);
            // The overlay going GONE and the flag being set true happen together on every hide, so
            // the two never disagree.
            activity.controlsVisible = true;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and the up event of the back key are consumed, so MediaController never
        // handles back itself. Only the up event hides and leaves, so one press leaves once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                hide();
                activity.onBackPressed();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
