/*
 * Observer of a String LiveData on the video screen. Each value is matched against two literal
 * states, and null or any other value does nothing.
 */
package app.bizplay.core.ui.video;

import android.media.AudioManager;

import androidx.lifecycle.Observer;

import com.telvavia.bizplay.ui.video.DisplayVideoActivity;

/**
 * Applies the video screen's play-state events: CLOSE leaves the screen (with its shared-element
 * transition), MUTE mutes or restores the music stream as the mute check box says.
 */
public class PlayStateObserver implements Observer<String> {

    public final DisplayVideoActivity activity;

    public PlayStateObserver(DisplayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String state) {
        if (state == null) return;
        switch (state) {
            case "CLOSE":
                // The controller is hidden and playback stopped before
                // supportFinishAfterTransition starts the exit transition, so no controls or sound
                // outlive the screen.
                activity.mediaController.hide();
                activity.videoBinding.videoView.stopPlayback();
                activity.supportFinishAfterTransition();
                break;
            case "MUTE":
                // The event carries no value of its own; the check box is read when it arrives.
                // Checked gives ADJUST_MUTE, unchecked ADJUST_UNMUTE, and flags 0 shows no volume
                // UI.
                boolean mute = activity.videoBinding.checkBox.isChecked();
                if (activity.audioManager != null) {
                    activity.audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            mute ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
                }
                break;
        }
    }
}
