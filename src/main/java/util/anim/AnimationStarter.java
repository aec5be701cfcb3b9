package util.anim;

import android.os.Handler;
import android.os.Looper;

import app.animation.AnimatorHelper;

/**
 * Starts the animation a screen prepared in its AnimatorHelper and gives a main-thread Handler, so
 * the caller can post the work that must wait until the animation has run.
 */
public class AnimationStarter {

    public static Handler start(AnimatorHelper helper) {
        helper.startAnimation();
        return new Handler(Looper.getMainLooper());
    }
}
