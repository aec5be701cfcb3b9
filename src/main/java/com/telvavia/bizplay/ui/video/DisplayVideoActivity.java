/*
 * Plays a video bundled as a raw resource full screen, with a custom media controller and an
 * overlay layout that taps show and hide together. The volume keys drive the music stream and keep
 * a checkbox in the binding in step with a zero volume. The controller's next and previous buttons
 * seek five seconds either way and then resync its progress bar through updateSeekProgress. Play
 * state and progress from the view model are observed through observer objects registered at the
 * end of onCreate.
 */
package com.telvavia.bizplay.ui.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.VideoView;

import app.databinding2.VideoBaseBinding;
import app.bizplay.core.ui.video.CustomMediaController;
import app.bizplay.core.ui.video.PlayStateObserver;
import app.bizplay.core.ui.video.ProgressObserver;
import app.video.VideoViewModel;

import com.telvavia.bizplay.R;
import com.telvavia.bizplay.ui.base.BaseActivity;

public class DisplayVideoActivity extends BaseActivity {

    public VideoBaseBinding videoBinding;
    public VideoViewModel viewModel;
    public String videoUri;
    public MediaController mediaController;
    public AudioManager audioManager;
    public int currentVolume;
    /**
     * Despite its name, true means the overlay is hidden and the next tap shows it; each toggle
     * flips it.
     */
    public boolean controlsVisible = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyStatusBarColor(getResources().getColor(R.color.color_000000));

        viewModel = new VideoViewModel(getApplication());
        initBinding(R.layout.activity_display_video, viewModel, 10);
        // binding is filled by initBinding, so the cast must come after that call.
        videoBinding = (VideoBaseBinding) binding;

        // Hides the status bar for full-screen playback.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Recupera l'AudioManager
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // Percorso del video situato in res/raw
        videoUri = "android.resource://" + getPackageName() + "/" + R.raw.bizplay_video;

        // Imposta il percorso del video nel VideoView
        Uri uri = Uri.parse(videoUri);
        videoBinding.videoView.setVideoURI(uri);

        // MediaController personalizzato
        mediaController = new CustomMediaController(this, this, false);

        // These setups use mediaController, so they must run after it is created.
        setupVideoTouch();
        setupSeekListeners();
        setupToggleButton();

        viewModel.getPlayState().observe(this, new PlayStateObserver(this));
        viewModel.getProgress().observe(this, new ProgressObserver(this));
    }

    /**
     * Static setter that stores the manager on the given activity and hands the same manager back.
     */
    public static AudioManager setAudioManager(DisplayVideoActivity activity, AudioManager manager) {
        activity.audioManager = manager;
        return manager;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setupVideoTouch() {
        mediaController.setAnchorView(videoBinding.videoView);

        // Uses the non-short-circuit |, so both checks run; the controller is attached, playback
        // started and the overlay hidden only if the view is already focused or playing at this
        // point.
        if (videoBinding.videoView.isFocused() | videoBinding.videoView.isPlaying()) {

            videoBinding.videoView.setMediaController(mediaController);
            videoBinding.videoView.start();

            videoBinding.layout.setVisibility(View.GONE);
        }

        // Only ACTION_UP toggles the overlay and controller; every event returns true, so the
        // video view consumes whole gestures.
        videoBinding.videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (controlsVisible) {
                        // Show controls
                        videoBinding.layout.setVisibility(View.VISIBLE);
                        mediaController.show();
                        controlsVisible = false;
                    } else {
                        // Hide controls
                        videoBinding.layout.setVisibility(View.GONE);
                        mediaController.hide();
                        controlsVisible = true;
                    }

                    if (event.getAction() != MotionEvent.ACTION_UP)
                        return false;
                }

                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Read before any change, so the checks below see the level as it was before this key
        // press.
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                    // Raising always clears the checkbox.
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                    videoBinding.checkBox.setChecked(false);
                    if (currentVolume != 0) {
                        videoBinding.checkBox.setChecked(false);
                    }
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                    // At zero the key only checks the box; otherwise it lowers and clears it, so
                    // from volume 1 one press reaches 0 with the box still clear and the next
                    // press checks it.
                    if (currentVolume == 0) {
                        videoBinding.checkBox.setChecked(true);
                    } else {
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                        videoBinding.checkBox.setChecked(false);
                    }
                }
                return true;
            default:
                // Other keys keep their default handling; both volume keys are consumed.
                return super.onKeyDown(keyCode, event);
        }
    }

    public void setupToggleButton() {
        // Same toggle as a tap on the video, bound to the surrounding layout.
        videoBinding.layoutRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (controlsVisible) {
                    // Show controls
                    videoBinding.layout.setVisibility(View.VISIBLE);
                    mediaController.show();
                    controlsVisible = false;
                } else {
                    // Hide controls
                    videoBinding.layout.setVisibility(View.GONE);
                    mediaController.hide();
                    controlsVisible = true;
                }
            }
        });
    }

    public void setupSeekListeners() {
        // Imposta il listener per i pulsanti next e previous
        mediaController.setPrevNextListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avanza la riproduzione di 5 secondi
                int currentPosition = videoBinding.videoView.getCurrentPosition();
                int newPosition = currentPosition + 5000;
                videoBinding.videoView.seekTo(newPosition);
                updateSeekProgress(DisplayVideoActivity.this, videoBinding.videoView); // Aggiorna la barra di progresso
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Riavvolge la riproduzione di 5 secondi
                int currentPosition = videoBinding.videoView.getCurrentPosition();
                int newPosition = currentPosition - 5000;
                videoBinding.videoView.seekTo(newPosition);
                updateSeekProgress(DisplayVideoActivity.this, videoBinding.videoView); // Aggiorna la barra di progresso
            }
        });
    }


    public static int updateSeekProgress(DisplayVideoActivity activity, VideoView videoView) {
        // Aggiorna la barra di progresso del MediaController
        int progress = 0;

        // Ottieni il riferimento alla barra di progresso utilizzando l'ID completamente qualificato
        int seekBarId = activity.getResources().getIdentifier("mediaController_progress", "id", "android");
        // The bar is looked up among the controller's views by a platform id name; when it is not
        // found, only the position is returned.
        SeekBar seekBar = (SeekBar) activity.mediaController.findViewById(seekBarId);

        if (videoView == null) {
            progress = 0;
        } else {
            // Ottieni l'avanzamento della riproduzione
            progress = videoView.getCurrentPosition();

            // Ottieni la durata totale del video
            int duration = videoView.getDuration();

            if (seekBar != null) {
                // Imposta il valore dell'avanzamento nella barra di progresso
                if (duration > 0) {
                    // Maps the position onto a 0 to 1000 scale: 30000 ms of 120000 ms gives 250;
                    // the 1000L keeps the product in long, since as int it would overflow past
                    // about 2147483 ms.
                    long pos = 1000L * progress / duration;
                    seekBar.setProgress((int) pos);
                }

                // Aggiorna anche lo stato di bufferizzazione
                int percent = videoView.getBufferPercentage();
                // Buffer percentage 0 to 100 is scaled by 10 onto the same 0 to 1000 range.
                seekBar.setSecondaryProgress(percent * 10);
            }
        }
        // Position in milliseconds, or 0 when no view is given, whether or not the bar was
        // updated.
        return progress;
    }
}
