/*
 * Keeps the screen's play events and a tick counter in LiveData. close and onCheckedChanged post a
 * string the screen switches on, and the counter advances on the main looper only while progress
 * has an active observer. ticker and progress refer to each other: ticker reposts itself until
 * onInactive removes it.
 */
package app.video;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.card.base.BaseViewModel;

/**
 * View model of the full-screen intro video: the close button and the mute check box post
 * play-state events ("CLOSE", "MUTE"), and a half-second tick drives the seek bar refresh while
 * the screen observes it.
 */
public class VideoViewModel extends BaseViewModel {

    public static final long TICK_MS = 500L;

    public MutableLiveData<String> playState = new MutableLiveData<>();
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Never reset in this class, so after the screen stops and returns, counting resumes from the
     * last value.
     */
    public int ticks;

    public Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // setValue must run on the main thread; the handler uses the main looper, so it does.
            progress.setValue(++ticks);
            // Reposting keeps a 500 ms cadence until removeCallbacks stops it.
            handler.postDelayed(this, TICK_MS);
        }
    };

    // Ticks only while an observer is active, so nothing runs once the screen has stopped.
    public MutableLiveData<Integer> progress = new MutableLiveData<Integer>() {
        @Override
        protected void onActive() {
            // The first tick comes 500 ms after an observer becomes active, not at once.
            handler.postDelayed(ticker, TICK_MS);
        }

        @Override
        protected void onInactive() {
            handler.removeCallbacks(ticker);
        }
    };

    public VideoViewModel(Application application) {
        super(application);
        // Creates the inherited loading and error LiveData for this model.
        mHandleLoading = new MutableLiveData<>();
        mErrorLiveData = new MutableLiveData<>();
    }

    public LiveData<String> getPlayState() {
        return playState;
    }

    public LiveData<Integer> getProgress() {
        return progress;
    }

    /** Close button. */
    public void close() {
        // LiveData delivers every setValue even when the value repeats, so a second close or mute
        // still reaches the observer.
        playState.setValue("CLOSE");
    }

    /** Mute check box changed; the observer reads its state. */
    public void onCheckedChanged() {
        playState.setValue("MUTE");
    }
}
