package app.animation;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AccelerateDecelerateInterpolator;

public class AnimatorHelper {

    public AnimatorSet animatorSet;
    public long duration = 1000;

    /**
     * The same pending animation under the other names screens assign it by; startAnimation takes
     * whichever was assigned since the last start.
     */
    public AnimatorSet animation;
    public AnimatorSet b;
    public AnimatorSet hideCallback;
    /** Duration as some screens set it; when not 0 it wins over duration. */
    public long DURATION = 0;

    public AnimatorHelper(Context context) {

    }


    /**
     * animatorSet must be assigned before this call; the duration and interpolator set here apply
     * to every child animator of the set.
     */
    public void startAnimation() {
        takePending();
        animatorSet.setDuration(DURATION != 0 ? DURATION : duration);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
    }

    public void a() {
        startAnimation();
    }

    /** Starts the animation and gives a main-thread Handler to post the follow-up work on. */
    public Handler getHandler() {
        startAnimation();
        return new Handler(Looper.getMainLooper());
    }

    private void takePending() {
        if (animation != null) {
            animatorSet = animation;
            animation = null;
        }
        if (b != null) {
            animatorSet = b;
            b = null;
        }
        if (hideCallback != null) {
            animatorSet = hideCallback;
            hideCallback = null;
        }
    }
}
